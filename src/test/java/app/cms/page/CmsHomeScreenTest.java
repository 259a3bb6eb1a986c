/*
 * Starts the real MainActivity against the stub backend and checks the home tab's CMS list.
 * homeRows() finds the HomeFragment in the content frame and waits until the list's adapter holds
 * at least ten rows. It then measures and lays the list out at a fixed size, so the rows exist as
 * child views. One test reads the text of those child views. The other clicks the header row's
 * picture and reads the product page intent it starts.
 */
package app.cms.page;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.core.home.HomeFragment;
import app.startup.IdResources;

/** J15: from the launcher, the home tab shows the stand-in's CMS home modules with their products; a picture opens its target. */
@RunWith(StubBackendRunner.class)
public class CmsHomeScreenTest {

    /** The home page's rows, laid out. */
    static RecyclerView homeRows() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached when it is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        RecyclerView list = home.cmsView.findViewById(IdResources.cms_view_recycler_view);
        // The modules load asynchronously; ten rows is the count the test waits for before laying
        // out.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // Both sizes are measured EXACTLY. With a height of 20,000 pixels, the laid-out children
        // cover many rows, not just one screen.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void homeTabShowsTheCmsHomeModules() throws InterruptedException {
        RecyclerView list = homeRows();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that are themselves TextViews are collected. Rows built from other view
            // groups are skipped.
            if (list.getChildAt(i) instanceof TextView) {
                texts.add(String.valueOf(((TextView) list.getChildAt(i)).getText()));
            }
        }
        // The joined text is also the failure message, so a failed check prints everything that
        // was shown.
        String all = String.join("|", texts);
        assertTrue(all, all.contains("This week"));
        assertTrue(all, all.contains("Cups & Mugs"));
        assertTrue(all, all.contains("Seasoning a cast iron pan"));
        assertFalse(all, all.contains("https://"));
    }

    @Test
    public void tappingTheHeadersPictureOpensItsProduct() {
        RecyclerView list = homeRows();
        // The first row is the header, a LinearLayout with exactly one child, its picture.
        LinearLayout header = (LinearLayout) list.getChildAt(0);
        assertEquals(1, header.getChildCount());

        header.getChildAt(0).performClick();

        // The next activity is read from the activity that owns the list, the MainActivity built
        // in homeRows().
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals("com.torlanix.product.ProductPageActivity", next.getComponent().getClassName());
        // Sale page 105 must arrive in the extra; the default 0 would mean the id was missing.
        assertEquals(105, next.getIntExtra("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", 0));
    }
}
