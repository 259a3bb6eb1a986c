/*
 * Binds a product card view to a ProductCardViewModel and reflects the model's state on screen.
 * When the lifecycle starts, the view observes the model's event streams and several values
 * derived from productCardLiveData; setup then writes an entity into that LiveData, which pushes
 * updates to every derived observer. Each update goes through one observer class that is tagged
 * with an integer kind and applies the change to the subclass's abstract views. Subclasses supply
 * the concrete title, price, image, favorite and cart views and decide how titles and prices are
 * shown or hidden.
 */
package com.torlanix.category.productcardcomponent

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.R
import app.analytics.EventTracker
import app.cache.PointsPriceBinder
import app.salepage.mapper.ButtonCommand
import app.salepage.mapper.ComingSoonGetter
import app.salepage.mapper.EdgeAndTagsSelector
import app.salepage.mapper.FavButtonSettingMapper
import app.salepage.mapper.NameSelector
import app.salepage.mapper.ProductCardClickDelegate
import app.salepage.mapper.ProductCardClickListener
import app.salepage.mapper.ProductCardEntity
import app.salepage.mapper.ProductCardViewModel
import app.salepage.mapper.SalePageIdSelector
import app.salepage.mapper.SendEcommerceEvent
import app.salepage.mapper.ShoppingCartButtonGetter
import app.salepage.mapper.ShowSkuEvent
import app.salepage.mapper.SoldOutGetter
import app.salepage.mapper.UiEvent
import app.salepage.sku.SkuDialog
import app.ui.navigation.ButtonThemer
import app.ui.navigation.toastShort
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.ui.AddShoppingCartButton
import livedata.map
import java.math.BigDecimal

/**
 * Subclasses must supply every abstract view before onCreate delivers updates, because the
 * observers write to those views directly.
 */
abstract class ProductCardComponentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleLinearLayout(context, attrs) {

    /**
     * The lazy delegate runs the shared factory on the first read of viewModel, so each view
     * instance creates its own ProductCardViewModel exactly once.
     */
    private val vmLazy = lazy(ViewModelFactory.instance)

    val viewModel: ProductCardViewModel
        get() = vmLazy.value

    /**
     * Every observer is tied to owner, so LiveData delivers updates only while owner is active and
     * removes the observers when it is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewModel.uiEvents.value.observe(owner, ProductCardObserver(UI_EVENTS, this))
        viewModel.skuEvents.value.observe(owner, ProductCardObserver(SKU_EVENTS, this))
        viewModel.ecommerceEvents.value.observe(owner, ProductCardObserver(ECOMMERCE_EVENTS, this))
        viewModel.commandEvents.value.observe(owner, ProductCardObserver(COMMAND_EVENTS, this))

        // Each map derives a LiveData from productCardLiveData, so one write in setup updates the
        // sale page id, name, images, sold-out, coming-soon, favorite and cart button states
        // together.
        viewModel.productCardLiveData.map(SalePageIdSelector).observe(owner, ProductCardObserver(
            SALE_PAGE_ID, this))
        viewModel.productCardLiveData.map(NameSelector).observe(owner, NameObserver(owner, this))
        viewModel.productCardLiveData.map(EdgeAndTagsSelector).observe(owner, ProductCardObserver(
            EDGE_AND_TAGS, this))
        viewModel.productCardLiveData.map(SoldOutGetter).observe(owner, ProductCardObserver(
            SOLD_OUT, this))
        viewModel.productCardLiveData.map(ComingSoonGetter).observe(owner, ProductCardObserver(
            COMING_SOON, this))
        viewModel.productCardLiveData.map(FavButtonSettingMapper).observe(owner, ProductCardObserver(
            FAV_BUTTON, this))
        viewModel.productCardLiveData.map(ShoppingCartButtonGetter).observe(owner, ProductCardObserver(
            ADD_SHOPPING_CART_BUTTON, this))
    }

    // Applies a LiveData update to the card view, depending on which source it came from.
    private class ProductCardObserver<T>(
        private val kind: Int,
        private val target: ProductCardComponentView
    ) : Observer<T> {
        /**
         * The value t is cast by kind, so an observer created with a kind that does not match its
         * source's value type throws ClassCastException on the first update.
         */
        override fun onChanged(t: T) {
            when (kind) {
                // Each UiEvent case except Failed shows a toast from a fixed string resource;
                // Failed shows the event's own message.
                UI_EVENTS -> {
                    val event = t as UiEvent
                    when (event) {
                        UiEvent.ShowSkuSheet -> target.context.toastShort(R.string.salepage_not_start)
                        UiEvent.ShowLoading -> target.context.toastShort(R.string.btn_label_soldout)
                        UiEvent.ShowEmpty -> target.context.toastShort(R.string.salepage_not_available)
                        UiEvent.ShowShareToBuy -> target.context.toastShort(R.string.share_to_buy_dialog_title)
                        UiEvent.Reset -> target.context.toastShort(R.string.add_cart_success)
                        is UiEvent.Failed -> Toast.makeText(target.context, event.message, Toast.LENGTH_SHORT).show()
                    }
                }
                SKU_EVENTS -> {
                    val event = t as ShowSkuEvent
                    showAddToCartDialog(target, event.salePage)
                }
                ECOMMERCE_EVENTS -> {
                    val event = t as SendEcommerceEvent
                    trackAddToCart(target, event.data)
                }
                // Enabled shows the progress dialog and Disabled dismisses it, and each first
                // checks isShowing so that repeated commands do nothing.
                COMMAND_EVENTS -> when (t as ButtonCommand) {
                    ButtonCommand.Enabled -> if (!target.progressDialog.isShowing) target.progressDialog.show()
                    ButtonCommand.Disabled -> if (target.progressDialog.isShowing) target.progressDialog.dismiss()
                }
                SALE_PAGE_ID -> {
                    // The selector's value arrives as a Number and is narrowed to Int, which
                    // becomes the favorite button's viewId.
                    val salePageId: Int = (t as Number).toInt()

                    target.addToFavButton.viewId = salePageId
                    // Only in mode 0 does the button set its checked state from apiHelper's id
                    // set, matching on the id as a string, and apiHelper must then be non-null or
                    // the !! throws.
                    if (target.addToFavButton.mode == 0) {
                        target.addToFavButton.setChecked(target.addToFavButton.apiHelper!!.ids.contains(salePageId.toString()), false, true)
                    }
                }
                EDGE_AND_TAGS -> {
                    // The Pair type arguments are erased at runtime, so this cast checks only that
                    // t is a Pair.
                    val type = t as Pair<CmsProductCardEdge, List<String>>
                    target.setProductImages(type.first, type.second)
                }
                // A sold-out card gets the inactive price style and the sold-out price color, and
                // any other card gets the active style and the normal price color; ButtonThemer
                // receives a resource color in both cases.
                SOLD_OUT -> if (t as Boolean) {
                    target.showInactivePrice()
                    target.priceView.setTextColor(ButtonThemer.getInstance().getSoldOutPriceColor(
                        target.resources.getColor(R.color.cms_color_black_40)))
                } else {
                    target.showActivePrice()
                    target.priceView.setTextColor(ButtonThemer.getInstance().getPriceColor(
                        target.resources.getColor(R.color.cms_color_regularRed)))
                }
                // Coming soon shows the title and the active price. The false branch only hides
                // the title, so the price style stays as the SOLD_OUT observer last set it.
                COMING_SOON -> if (t as Boolean) {
                    target.showTitle()
                    target.showActivePrice()
                } else {
                    target.hideTitle()
                }
                FAV_BUTTON -> {
                    val data = t as ProductCardViewModel.FavButtonSetting
                    // When enabled, the favorite button is made visible and gets the item name and
                    // price; when disabled, it is set to GONE.
                    if (data.isEnable) {
                        showAddToFavButton(target, data.itemTitle, data.itemPrice)
                    } else {
                        hideAddToFavButton(target)
                    }
                }
                ADD_SHOPPING_CART_BUTTON -> if (t as Boolean) {
                    showAddToShoppingCartButton(target)
                } else {
                    hideAddToShoppingCartButton(target)
                }
            }
        }

        companion object {
            private fun hideAddToFavButton(target: ProductCardComponentView) {
                target.addToFavButton.visibility = View.GONE
            }

            private fun showAddToFavButton(
                target: ProductCardComponentView,
                itemTitle: String,
                itemPrice: BigDecimal
            ) {
                target.addToFavButton.run {
                    visibility = View.VISIBLE
                    itemName = itemTitle
                    // The BigDecimal price becomes a Double, so values that need more precision
                    // than a double are rounded.
                    price = itemPrice.toDouble()
                }
            }

            private fun hideAddToShoppingCartButton(target: ProductCardComponentView) {
                target.addToShoppingCartButton.visibility = View.GONE
            }

            private fun showAddToShoppingCartButton(target: ProductCardComponentView) {
                target.addToShoppingCartButton.visibility = View.VISIBLE
            }

            private fun showAddToCartDialog(target: ProductCardComponentView, salePage: SalePageWrapper) {
                SkuDialog.create(
                    target.context,
                    salePage,
                    AddShoppingCartButton.Mode.ProductCard(),
                    null,
                    null
                ).show()
            }

            /**
             * Records three analytics events for one add-to-cart, each with a quantity of 1.
             */
            private fun trackAddToCart(target: ProductCardComponentView, salePage: SalePageWrapper) {
                EventTracker.trackAddProduct(salePage.price.toDouble(),
                    salePage.salePageId, salePage.title, 1)

                // Uses the first SKU property set, so the list must not be empty or the index
                // access fails.
                val sku = salePage.getSkuPropertySetList()[0]

                EventTracker.trackAddToCart(
                    1,
                    salePage.salePageId.toString(),
                    salePage.title,
                    salePage.price.toDouble(),
                    sku.SaleProductSKUId.toString(),
                    "",
                    target.context.getString(R.string.fa_wish_list)
                )

                EventTracker.trackEventCategory(
                    target.context.getString(R.string.ga_category_shoppingcart),
                    target.context.getString(R.string.ga_addshoppingcart_nosku_action),
                    target.context.getString(R.string.ga_addshoppingcart_label)
                )
            }
        }
    }


    /**
     * The dialog contains only a ProgressBar on a transparent window background, so only the
     * spinner shows; COMMAND_EVENTS show and hide it.
     */
    private val progressDialog = Dialog(context).apply {
        addContentView(ProgressBar(context), LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Passes the tracking view type to the favorite button's from property.
     */
    fun setTracking(viewTypeForTracking: String) {
        addToFavButton.from = viewTypeForTracking
    }

    /**
     * Writing the entity to productCardLiveData triggers every mapped observer set up in onCreate.
     * Click listeners are set on each call, and both price views are made visible before the
     * prices are bound.
     */
    fun setup(productCardEntity: ProductCardEntity) {
        viewModel.productCardLiveData.value = productCardEntity
        imageView.setOnClickListener(ProductCardClickDelegate(this))
        addToShoppingCartButton.setOnClickListener(ProductCardClickListener(this))

        val price = productCardEntity.price
        val suggestPrice = productCardEntity.suggestPrice

        priceView.visibility = View.VISIBLE
        suggestPriceView.visibility = View.VISIBLE

        val priceBinder = PointsPriceBinder(priceView, suggestPriceView)
        // Both prices must be present to be shown; if either is null, both views are bound with
        // zero. For example, price 100 with a null suggestPrice binds 0 and 0.
        if (price != null && suggestPrice != null) {
            priceBinder.bind(price, suggestPrice, null)
        } else {
            priceBinder.bind(BigDecimal.ZERO, BigDecimal.ZERO, null)
        }
    }

    /**
     * These hooks let subclasses choose how the title and the active or inactive price states
     * look; the observers call them on coming-soon and sold-out updates.
     */
    protected abstract fun hideTitle()

    abstract val titleView: TextView

    abstract val priceView: TextView

    abstract val suggestPriceView: TextView

    abstract val addToFavButton: FavoriteButton

    protected abstract fun showActivePrice()

    protected abstract fun showInactivePrice()

    abstract fun showTitle()

    abstract val addToShoppingCartButton: View

    abstract fun setProductImages(edge: CmsProductCardEdge, images: List<String>)

    abstract val imageView: View

    /**
     * A single shared factory instance is the lazy initializer; each invoke builds a new
     * ProductCardViewModel, so views never share a view model.
     */
    private class ViewModelFactory : (() -> ProductCardViewModel) {
        override fun invoke(): ProductCardViewModel = ProductCardViewModel()

        companion object {
            val instance = ViewModelFactory()
        }
    }
}

/**
 * These constants are the kinds ProductCardObserver switches on, so each value must stay unique or
 * updates would reach the wrong branch.
 */
private const val FAV_BUTTON = 0
private const val ADD_SHOPPING_CART_BUTTON = 1
private const val UI_EVENTS = 2
private const val SKU_EVENTS = 3
private const val ECOMMERCE_EVENTS = 4
private const val COMMAND_EVENTS = 5
private const val SALE_PAGE_ID = 6
private const val EDGE_AND_TAGS = 7
private const val SOLD_OUT = 8
private const val COMING_SOON = 9
