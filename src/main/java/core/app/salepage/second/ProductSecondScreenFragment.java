/*
 * Builds the product page's second screen in code: a header that starts hidden, and below it a
 * scrolling column that refresh fills from the arguments given to newInstance and from the
 * activity's best-seller list. Scroll changes go to the ProductPageActivity as deltas. The HTML
 * description is drawn in a WebView that the fragment owns: it is destroyed before each rebuild
 * and when the view is destroyed. Tapping the button under the description sends the raw HTML to
 * the activity so it can be shown full screen. refresh has an effect only after onCreateView has
 * created the column.
 */
package core.app.salepage.second;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.torlanix.R;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.product.ProductPageActivity;

/**
 * The product page's second screen: a header, the similarity lines, the HTML description (which
 * can be opened full screen), the YouTube video and the page's category; with prices shown, also
 * the shop's best sellers.
 */
public class ProductSecondScreenFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read only by refresh.
     */
    private static final String ARG_SALE_PAGE_ID = "salePageId";
    private static final String ARG_YOUTUBE = "youtubeUrl";
    private static final String ARG_SIMILARITY = "similarityDescs";
    private static final String ARG_HTML = "html";
    private static final String ARG_CATEGORY_ID = "shopCategoryId";
    private static final String ARG_CATEGORY_TEXT = "shopCategoryText";
    private static final String ARG_SHOW_PRICE = "showPriceAndDiscount";
    private static final String ARG_DARK = "darkStyle";
    /**
     * Stored by newInstance but never read in this class.
     */
    private static final String ARG_TRACE = "enableTraceByReceipt";

    /** The header that shows while this screen is the one selected. */
    public static class Header {
        /**
         * The header view is made INVISIBLE rather than GONE, so it keeps its space at the top of
         * the screen even while it is not shown.
         */
        public final View view;

        public Header(View view) {
            this.view = view;
        }
    }

    public Header header;
    public LinearLayout content;
    /**
     * Holds the one WebView currently shown in the column, or null; releaseDescription is the only
     * place that destroys it.
     */
    private WebView descriptionView;

    public static ProductSecondScreenFragment newInstance(int salePageId, String youtubeUrl, String[] similarityDescs,
                                                          String html, int shopCategoryId, String shopCategoryText,
                                                          boolean showPriceAndDiscount, boolean darkStyle,
                                                          boolean enableTraceByReceipt) {
        Bundle args = new Bundle();
        args.putInt(ARG_SALE_PAGE_ID, salePageId);
        args.putString(ARG_YOUTUBE, youtubeUrl);
        args.putStringArray(ARG_SIMILARITY, similarityDescs);
        args.putString(ARG_HTML, html);
        args.putInt(ARG_CATEGORY_ID, shopCategoryId);
        args.putString(ARG_CATEGORY_TEXT, shopCategoryText);
        args.putBoolean(ARG_SHOW_PRICE, showPriceAndDiscount);
        args.putBoolean(ARG_DARK, darkStyle);
        args.putBoolean(ARG_TRACE, enableTraceByReceipt);
        ProductSecondScreenFragment fragment = new ProductSecondScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView headerText = new TextView(inflater.getContext());
        headerText.setText(R.string.product_second_screen_header);
        headerText.setPadding(24, 24, 24, 24);
        // Starts hidden; the header is reached through the public header field, and this class
        // never makes it visible.
        headerText.setVisibility(View.INVISIBLE);
        header = new Header(headerText);
        root.addView(headerText);

        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        scroll.setOnScrollChangeListener((NestedScrollView v, int x, int y, int oldX, int oldY) -> {
            if (getActivity() instanceof ProductPageActivity) {
                ((ProductPageActivity) getActivity()).onSecondScreenScrolled(y - oldY);
            }
        });
        // A height of 0 with weight 1 lets the scroll view take all the height left below the
        // header.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed here, not just detached, before the view hierarchy goes away.
        releaseDescription();
        super.onDestroyView();
    }

    /** Builds the screen again from its arguments and the page the activity holds. */
    public void refresh() {
        // Called before onCreateView, or after it if the view was never built, this does nothing,
        // because content is still null.
        if (content == null) {
            return;
        }
        Bundle args = requireArguments();
        // The old WebView must be destroyed before removeAllViews; if it were only removed, it
        // would be detached without being destroyed.
        releaseDescription();
        content.removeAllViews();
        boolean dark = args.getBoolean(ARG_DARK);
        // The colors are ARGB: a dark grey background with white text, or a white background with
        // dark grey text.
        content.setBackgroundColor(dark ? 0xFF222222 : 0xFFFFFFFF);
        int textColor = dark ? 0xFFFFFFFF : 0xFF333333;

        String[] similarity = args.getStringArray(ARG_SIMILARITY);
        if (similarity != null) {
            for (String line : similarity) {
                addText("• " + line, textColor);
            }
        }
        String html = args.getString(ARG_HTML);
        if (html != null) {
            WebView webView = new WebView(requireContext());
            // The HTML is loaded as a string with no base URL, so any relative links in it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            content.addView(webView);
            descriptionView = webView;
            Button more = new Button(requireContext());
            more.setText(R.string.product_second_screen_header);
            // The click handler captures the same HTML string, so the full-screen view shows
            // exactly what was loaded into the inline WebView.
            more.setOnClickListener(v -> {
                if (getActivity() instanceof ProductPageActivity) {
                    ((ProductPageActivity) getActivity()).showHtmlContent(html);
                }
            });
            content.addView(more);
        }
        String youtubeUrl = args.getString(ARG_YOUTUBE);
        // A null or empty URL adds no video button; otherwise, a tap opens the URL with
        // ACTION_VIEW.
        if (youtubeUrl != null && !youtubeUrl.isEmpty()) {
            Button video = new Button(requireContext());
            video.setText(youtubeUrl);
            video.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))));
            content.addView(video);
        }
        String category = args.getString(ARG_CATEGORY_TEXT);
        if (category != null && !category.isEmpty()) {
            addText(category, textColor);
        }
        // Best sellers appear only when prices are shown and the activity already has a hot list;
        // if the list arrives later, refresh has to run again.
        if (args.getBoolean(ARG_SHOW_PRICE) && getActivity() instanceof ProductPageActivity) {
            ProductPageActivity host = (ProductPageActivity) getActivity();
            if (host.hotList != null && host.hotList.data != null) {
                for (SalePageList hot : host.hotList.data) {
                    // stripTrailingZeros().toPlainString() turns 12.50 into "12.5" and 100.00 into
                    // "100", not "1E+2"; a null price leaves the text after "$" empty.
                    addText(hot.title + "  $" + (hot.price == null ? "" : hot.price.stripTrailingZeros().toPlainString()),
                            textColor);
                }
            }
        }
    }

    private void releaseDescription() {
        // content is never null here, because descriptionView is set only inside refresh after
        // content has been checked.
        if (descriptionView != null) {
            content.removeView(descriptionView);
            descriptionView.destroy();
            descriptionView = null;
        }
    }

    private void addText(String text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(color);
        // The padding is in raw pixels, not dp.
        view.setPadding(24, 8, 24, 8);
        content.addView(view);
    }
}
