package core.app.salepage.first.item;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.math.BigDecimal;
import java.util.List;

import app.salepage.SalePageMarker;

/** The other rows of the product page's first screen. */
public final class FirstScreenItems {

    private FirstScreenItems() {
    }

    /** The page's pictures. */
    public static class Images implements SalePageMarker {
        public final List<String> urls;

        public Images(List<String> urls) {
            this.urls = urls;
        }
    }

    /** Title, price and the higher suggested price. */
    public static class TitlePrice implements SalePageMarker {
        public final String title;
        public final BigDecimal price;
        public final BigDecimal suggestPrice;

        public TitlePrice(String title, BigDecimal price, BigDecimal suggestPrice) {
            this.title = title;
            this.price = price;
            this.suggestPrice = suggestPrice;
        }
    }

    /** One line of text: a tag row, a short description line or an activity. */
    public static class Text implements SalePageMarker {
        public final String text;

        public Text(String text) {
            this.text = text;
        }
    }

    /** A gift, coupon or promotion the page takes part in. */
    public static class Activity implements SalePageMarker {
        public final ProductApplicableActivityDetailModel model;

        public Activity(ProductApplicableActivityDetailModel model) {
            this.model = model;
        }
    }

    /** "Choose options": opens the SKU dialog. */
    public static class Sku implements SalePageMarker {
    }
}
