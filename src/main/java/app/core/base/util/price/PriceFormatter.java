package app.core.base.util.price;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.core.base.config.currency.CurrencyInfo;

/**
 * The shop's price format, from the currency it sells in: its symbol, code and decimal places.
 */
public class PriceFormatter {
    public final String symbol;
    public final String code;
    public final int decimalPlaces;

    public PriceFormatter(CurrencyInfo currencyInfo) {
        this.symbol = currencyInfo != null && currencyInfo.symbol != null ? currencyInfo.symbol : "";
        this.code = currencyInfo != null && currencyInfo.code != null ? currencyInfo.code : "";
        this.decimalPlaces = currencyInfo != null ? currencyInfo.decimalPlaces : 0;
    }

    /**
     * The number with thousands separators, rounded half-up to the currency's decimal places;
     * zero fractions are dropped unless keepFractions.
     */
    public String formatNumber(BigDecimal value, boolean keepFractions) {
        BigDecimal rounded = value.setScale(decimalPlaces, RoundingMode.HALF_UP);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimalPlaces > 0) {
            pattern.append('.');
            for (int i = 0; i < decimalPlaces; i++) {
                pattern.append(keepFractions ? '0' : '#');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(rounded);
    }
}
