/*
 * Builds the favourite-button setting from a card entity: the visibility flag becomes isEnable,
 * alongside the item's title and price.
 */
package app.salepage.mapper

object FavButtonSettingMapper : (ProductCardEntity) -> ProductCardViewModel.FavButtonSetting {
    override fun invoke(entity: ProductCardEntity): ProductCardViewModel.FavButtonSetting =
        ProductCardViewModel.FavButtonSetting(entity.isFavButtonVisible, entity.title, entity.price)
}
