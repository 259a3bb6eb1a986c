package e.a.d.n.price;

import java.math.BigDecimal;

/**
 * One price, shown in the shop's price format. The flags choose what goes with the number: the
 * currency symbol (showCurrencySymbol / withCurrencySymbol / showSymbol, and the feed and
 * applyFormat styles), the currency code in front (insertCurrencyName), and whether zero
 * fractions stay (showFractions / hasDecimal / notNeedToTrim).
 */
public class PriceFormatter {
    public final BigDecimal value;
    public boolean showCurrencySymbol;
    public boolean withCurrencySymbol;
    public boolean showSymbol;
    public boolean isFeedPrice;
    public boolean applyFormat;
    public boolean insertCurrencyName;
    public boolean showFractions;
    public boolean hasDecimal;
    public boolean notNeedToTrim;
    /** The short form for labels: the number only, without the currency symbol. */
    public boolean compact;
    public boolean showDecimal;
    /** Shown on a buying row: with the currency symbol. */
    public boolean isShowingBuyButton;
    /** Off shows the amount without its minus sign (discount rows say what they are). */
    public boolean showSign = true;
    /** The currency symbol goes before the number. */
    public boolean isCurrencyEnabled;
    /** The currency's decimals are shown even when they are zero. */
    public boolean hasTrailingZero;

    public PriceFormatter(BigDecimal value) {
        this.value = value == null ? BigDecimal.ZERO : value;
    }

    @Override
    public String toString() {
        app.core.base.util.price.PriceFormatter format = PriceFormatHelper.getInstance().priceFormat;
        StringBuilder sb = new StringBuilder();
        if (insertCurrencyName) {
            sb.append(format.code).append(' ');
        }
        if (!compact && (showCurrencySymbol || withCurrencySymbol || isCurrencyEnabled || showSymbol || isFeedPrice || applyFormat || isShowingBuyButton)) {
            sb.append(format.symbol);
        }
        sb.append(format.formatNumber(showSign ? value : value.abs(), showFractions || hasDecimal || notNeedToTrim || showDecimal || hasTrailingZero));
        return sb.toString();
    }

    /** The shop's price format: currency symbol and the currency's decimals. */
    public void applyDefaultFormat() {
        applyFormat = true;
    }

    /** Shows the amount without its sign (a discount of -100 reads 100). */
    public void normalize() {
        showSign = false;
    }
}
