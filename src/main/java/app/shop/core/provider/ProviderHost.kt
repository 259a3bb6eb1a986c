package app.shop.core.provider

/**
 * An application that names the screens of the feature modules it carries; a screen a module lacks
 * is null.
 */
interface ProviderHost {
    val provider: Provider?

    interface Provider {
        /** The fragment class name of the promotion list (the member tier's promotions). */
        val promotionListFragmentName: String?
    }
}
