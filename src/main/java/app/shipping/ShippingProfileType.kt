package app.shipping

/** The ways of delivery a shop can offer, as the server's shipping profile type defs name them. */
enum class ShippingProfileType {
    Home, Family, SevenEleven, LocationPickup, FamilyPickup, SevenElevenPickup, CircleKPickup,
    CashOnDelivery, Oversea, PartialPickup, AlfredPickup, RetailStorePickup, RetailStoreDelivery;

    companion object {
        /** The type named by typeDef, or null for a def it does not know. */
        @JvmStatic
        fun from(typeDef: String?): ShippingProfileType? = values().firstOrNull { it.name == typeDef }
    }
}
