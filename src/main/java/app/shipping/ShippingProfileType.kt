package app.shipping

import android.content.Context
import app.R

/** The ways of delivery a shop can offer, as the server's shipping profile type defs name them. */
enum class ShippingProfileType {
    Home, Family, SevenEleven, LocationPickup, FamilyPickup, SevenElevenPickup, CircleKPickup,
    CashOnDelivery, Oversea, PartialPickup, AlfredPickup, RetailStorePickup, RetailStoreDelivery;

    companion object {
        /** The type named by typeDef, or null for a def it does not know. */
        @JvmStatic
        fun from(typeDef: String?): ShippingProfileType? = values().firstOrNull { it.name == typeDef }
    }

    /** The name the screens show for this way of delivery. */
    fun getWording(context: Context?): String = context?.getString(
        when (this) {
            Home -> R.string.shipping_profile_home
            Family -> R.string.shipping_profile_family
            SevenEleven -> R.string.shipping_profile_seveneleven
            LocationPickup -> R.string.shipping_profile_locationpickup
            FamilyPickup -> R.string.shipping_profile_familypickup
            SevenElevenPickup -> R.string.shipping_profile_sevenelevenpickup
            CircleKPickup -> R.string.shipping_profile_circlekpickup
            CashOnDelivery -> R.string.shipping_profile_cashondelivery
            Oversea -> R.string.shipping_profile_oversea
            PartialPickup -> R.string.shipping_profile_partialpickup
            AlfredPickup -> R.string.shipping_profile_alfredpickup
            RetailStorePickup -> R.string.shipping_profile_retailstorepickup
            RetailStoreDelivery -> R.string.shipping_profile_retailstoredelivery
        }
    ) ?: ""
}
