package app.core.base.config.currency;

/**
 * One currency the shop sells in: the market key it belongs to, its ISO code, the symbol shown
 * before prices and how many decimal places a price shows.
 */
public class CurrencyInfo {
    public String key;
    public String code;
    public String symbol;
    public String name;
    public int decimalPlaces;
}
