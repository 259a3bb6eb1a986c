/*
 * Builds the product page's first screen as a single RecyclerView whose rows come from the page
 * the hosting ProductPageActivity holds, combined with the strings passed in as arguments. refresh
 * turns the page into an ordered list of row markers and hands it to the adapter, which draws
 * them. Scrolling, taps on the SKU row and taps on the share row are all passed back to the
 * activity, so nothing happens when the fragment sits in some other activity. The share row's
 * marker is kept across refreshes so its shared state survives a rebuild.
 */
package core.app.salepage.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.ArrayList;
import java.util.List;

import app.salepage.SalePageMarker;
import core.app.salepage.first.item.FirstScreenItems;
import core.app.salepage.first.item.PullUpHintItem;
import core.app.salepage.first.item.ShareMarker;

/**
 * The product page's first screen: pictures, title and price, tags, short description, gifts,
 * coupons and promotions, the SKU row, the share-to-buy row and the hint to pull up for details.
 */
public class ProductFirstScreenFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back by refresh, so the values survive the
     * fragment being recreated.
     */
    private static final String ARG_SHOPPING_CART = "isShoppingCart";
    private static final String ARG_SALE_PAGE_ID = "salePageId";
    private static final String ARG_TAGS = "productTags";
    private static final String ARG_SHORT_DESC = "shortDesc";
    private static final String ARG_WEBSITE_DESC = "websiteShortDesc";

    /**
     * Created with the fragment and never replaced, so the listeners set in onCreateView stay with
     * it and refresh only swaps its items.
     */
    public final ProductFirstScreenAdapter adapter = new ProductFirstScreenAdapter();
    /**
     * Null until onCreateView runs; refresh and getScrollPercent both check it before they touch
     * the list.
     */
    public RecyclerView recyclerView;
    /**
     * Kept after the first refresh that shows a share row, so a later refresh reuses the same
     * marker and keeps its isShared flag.
     */
    public ShareMarker productMarker;
    /**
     * Turns true only after a refresh gets past its early return and fills the adapter; it is
     * never turned back to false here.
     */
    public boolean hasLoaded;

    public static ProductFirstScreenFragment newInstance(boolean isShoppingCart, int salePageId,
                                                         ArrayList<String> productTags, String[] shortDesc,
                                                         String[] websiteShortDesc) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOPPING_CART, isShoppingCart);
        args.putInt(ARG_SALE_PAGE_ID, salePageId);
        args.putStringArrayList(ARG_TAGS, productTags);
        args.putStringArray(ARG_SHORT_DESC, shortDesc);
        args.putStringArray(ARG_WEBSITE_DESC, websiteShortDesc);
        ProductFirstScreenFragment fragment = new ProductFirstScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The list is built in code rather than inflated, and it is the fragment's whole view.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                ProductPageActivity host = host();
                if (host != null) {
                    host.onFirstScreenScrolled(dy);
                }
            }
        });
        // The SKU dialog opens only once the activity has a page loaded; an earlier tap does
        // nothing.
        adapter.skuClickListener = v -> {
            ProductPageActivity host = host();
            if (host != null && host.salePageWrapper != null) {
                host.showSkuDialog(host.salePageWrapper);
            }
        };
        adapter.shareClickListener = v -> {
            ProductPageActivity host = host();
            if (host != null && host.bottomButton.productBottomButton != null) {
                host.bottomButton.productBottomButton.showShareToBuyDialog();
            }
        };
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first build happens once the view exists; if the page has not loaded yet, refresh
        // returns early and has to be called again later.
        refresh();
    }

    @Nullable
    private ProductPageActivity host() {
        // Returns null while the fragment is detached or when its activity is some other type, and
        // every caller treats null as "do nothing".
        return getActivity() instanceof ProductPageActivity ? (ProductPageActivity) getActivity() : null;
    }

    /** Builds the rows again from the page the activity holds. */
    public void refresh() {
        ProductPageActivity host = host();
        // Returns early, leaving the old rows and hasLoaded untouched, until there are both a list
        // to fill and a loaded page.
        if (host == null || host.salePageWrapper == null || recyclerView == null) {
            return;
        }
        Bundle args = requireArguments();
        SalePageWrapper page = host.salePageWrapper;
        List<SalePageMarker> items = new ArrayList<>();

        List<String> urls = new ArrayList<>();
        for (SalePageImage image : page.getImageList()) {
            // Each picture path from the page is wrapped as "https:" + path + ".png" before it
            // goes to the image row.
            urls.add("https:" + image.PicUrl + ".png");
        }
        items.add(new FirstScreenItems.Images(urls));
        items.add(new FirstScreenItems.TitlePrice(page.getTitle(), page.getPrice(), page.getSuggestPrice()));
        ArrayList<String> tags = args.getStringArrayList(ARG_TAGS);
        if (tags != null && !tags.isEmpty()) {
            // The tags become one row joined by a spaced dot, so ["new", "sale"] becomes "new  ·
            // sale".
            items.add(new FirstScreenItems.Text(String.join("  ·  ", tags)));
        }
        addLines(items, args.getStringArray(ARG_SHORT_DESC));
        if (host.applicableActivities != null) {
            for (ProductApplicableActivityDetailModel model : host.applicableActivities) {
                items.add(new FirstScreenItems.Activity(model));
            }
        }
        items.add(new FirstScreenItems.Sku());
        // The share row shows only for share-to-buy pages and is left out when the fragment was
        // opened with the shopping-cart flag.
        if (page.isShareToBuy() && !args.getBoolean(ARG_SHOPPING_CART)) {
            if (productMarker == null) {
                productMarker = new ShareMarker();
            }
            items.add(productMarker);
        }
        addLines(items, args.getStringArray(ARG_WEBSITE_DESC));
        items.add(new PullUpHintItem());
        // The rows always begin with pictures and title/price and end with the SKU row, the
        // optional share and description rows and the pull-up hint, in the order they were added.
        adapter.setItems(items);
        hasLoaded = true;
    }

    private static void addLines(List<SalePageMarker> items, String[] lines) {
        if (lines != null) {
            for (String line : lines) {
                // Each line gets its own text row with a bullet prefix; a null array adds nothing.
                items.add(new FirstScreenItems.Text("• " + line));
            }
        }
    }

    /** How far the pictures have scrolled under the toolbar: 0 at the top, 1 once they are gone. */
    public float getScrollPercent() {
        if (recyclerView == null) {
            return 0f;
        }
        // The picture height is taken to be the screen width, which means the pictures are treated
        // as square.
        int imageHeight = getResources().getDisplayMetrics().widthPixels;
        float percent = recyclerView.computeVerticalScrollOffset() / (float) imageHeight;
        // Clamped to the range 0 to 1; with a width of 1080, an offset of 540 gives 0.5, and an
        // offset of 2000 gives 1.
        return Math.max(0f, Math.min(1f, percent));
    }
}
