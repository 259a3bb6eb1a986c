package e.a.d.n.price;

import java.math.BigDecimal;

import app.core.base.util.price.PriceFormatter;

/**
 * Makes the price formatters of the screens from the shop's price format, which NyApp installs
 * at start-up together with the currency key it was made for.
 */
public class PriceFormatHelper {
    public static PriceFormatHelper instance;
    public static String currencyKey;

    public final PriceFormatter priceFormat;

    public PriceFormatHelper(PriceFormatter priceFormat) {
        this.priceFormat = priceFormat;
    }

    public static PriceFormatHelper getInstance() {
        return instance;
    }

    private static BigDecimal toDecimal(Number number) {
        if (number == null) {
            return BigDecimal.ZERO;
        }
        return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
    }

    public static e.a.d.n.price.PriceFormatter createFormatter(Number price) {
        return new e.a.d.n.price.PriceFormatter(toDecimal(price));
    }

    public static e.a.d.n.price.PriceFormatter format(Number price) {
        return createFormatter(price);
    }

    public static e.a.d.n.price.PriceFormatter parse(Number price) {
        return createFormatter(price);
    }

    public static e.a.d.n.price.PriceFormatter of(Number price) {
        return createFormatter(price);
    }

    public static e.a.d.n.price.PriceFormatter formatter(Number price) {
        return createFormatter(price);
    }

    public static e.a.d.n.price.PriceFormatter formatPrice(Number price) {
        return createFormatter(price);
    }

    public static e.a.d.n.price.PriceFormatter create(Number price) {
        return createFormatter(price);
    }

    /** A promotion-engine title as the basket shows it: trimmed, "" for none. */
    public static String formatTitle(String title) {
        return title == null ? "" : title.trim();
    }

    /** Money converted from points, formatted in the shop's currency. */
    public static e.a.d.n.price.PriceFormatter formatConvertedPrice(Number price) {
        return createFormatter(price);
    }

    /** A text of the back end with prices in it (promotion titles), as it is shown; none gives "". */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    public static e.a.d.n.price.PriceFormatter from(Number price) {
        return createFormatter(price);
    }

    /** A back-end wording with prices in it (promotion rules, notes), as it is shown; none gives "". */
    public static String parseWordingPrice(String text) {
        return formatText(text);
    }
}
