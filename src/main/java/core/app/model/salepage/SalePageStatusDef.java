package core.app.model.salepage;

/**
 * Sale state of a sale page, as its StatusDef text names it.
 */
public enum SalePageStatusDef {
    Normal,
    NoStart,
    SoldOut,
    IsClosed,
    UnListing
}
