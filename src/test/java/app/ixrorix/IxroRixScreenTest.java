/*
 * Drives the staff board screens end to end under Robolectric. MainActivity starts a
 * FragmentHostActivity through FragmentRouter, and the list fragment loads works from the
 * StubBackend into IxroRixAdapter. A dropdown on the tab bar reloads the list with a filter, and a
 * click on a work starts a second FragmentHostActivity holding JalriRelFragment. Robolectric only
 * records started intents, so each hop reads the next one from a shadow and builds the target
 * activity by hand. Loading is asynchronous, so the test polls with Wait.until before asserting on
 * the adapter or the detail views.
 */
package app.ixrorix;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.ixrorix.IxroRixItemView;
import com.torlanix.searchview.ui.DropdownLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;
import app.jalrirel.JalriRelFragment;
import app.router.FragmentHostActivity;
import app.router.FragmentRouter;
import app.startup.R;
import ixrorix.list.IxroRixAdapter;
import ixrorix.list.IxroRixViewHolderData;

/**
 * J56 and J57: the staff board's work list (opened by the route the board's rows take from the main
 * screen) lists the stand-in's works with their count; a filter narrows them; a work opens its detail.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IxroRixScreenTest {

    /**
     * Runs a navigation step, then takes the intent recorded by MainActivity's shadow and checks
     * that it targets FragmentHostActivity. The activity is built through setup and visible, so
     * its fragment is attached and its views can be measured and clicked.
     */
    private static FragmentHostActivity open(MainActivity main, Runnable route) {
        route.run();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().visible().get();
    }

    /**
     * The fragment placed in the host's content_frame container, which is where the routed list
     * and detail fragments are found.
     */
    private static Fragment shown(FragmentHostActivity host) {
        return host.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
    }

    /**
     * Collects work ids from the adapter's current list and skips rows of other types, such as the
     * count header at position 0. This way sizes compare against works only.
     */
    private static List<String> works(IxroRixAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (IxroRixViewHolderData row : adapter.getCurrentList()) {
            if (row instanceof IxroRixViewHolderData.IxroRixItem) {
                ids.add(((IxroRixViewHolderData.IxroRixItem) row).getIxroRixItem().getWorkId());
            }
        }
        return ids;
    }

    @Test
    public void j56_j57_theBoardListsItsWorksAFilterNarrowsThemAndAWorkOpensItsDetail() {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks MainActivity's setup queued on the main looper before the route is
        // opened.
        ShadowLooper.idleMainLooper();
        FragmentHostActivity listScreen = open(main,
                () -> FragmentRouter.create("app.ixrorix.IxroRixListFragment").open(main));
        assertTrue(shown(listScreen) instanceof IxroRixListFragment);
        RecyclerView list = listScreen.findViewById(R.id.rv_ixrorix_list);
        IxroRixAdapter adapter = (IxroRixAdapter) list.getAdapter();
        // Waits for the asynchronous query to fill the adapter, since the list holds no works
        // until the result is posted.
        Wait.until(() -> works(adapter).size() == 3);
        assertEquals(List.of("w1", "w2", "w3"), works(adapter));

        // the tab bar shows the three filters, each on its first option
        Button category = listScreen.findViewById(R.id.bn_board_tab_category);
        assertEquals("All styles", category.getText().toString());
        assertEquals("All heights", ((Button) listScreen.findViewById(R.id.bn_board_tab_height)).getText().toString());
        assertEquals("All brands", ((Button) listScreen.findViewById(R.id.bn_board_tab_brand)).getText().toString());

        // the header counts the works
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The RecyclerView is measured and laid out at a fixed 1080 by 8000 size so its view
        // holders are bound. Without this, findViewHolderForAdapterPosition would have nothing to
        // return.
        list.layout(0, 0, 1080, 8000);
        // Position 0 is the header row, whose text counts the 3 loaded works. The first work
        // therefore sits at position 1.
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_board_list_header);
        assertEquals("3 looks", header.getText().toString());
        IxroRixItemView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.staff_board_item_view);
        assertEquals("Staff Amy", ((TextView) first.findViewById(R.id.tv_ixrorix_item_staff_name)).getText().toString());

        // the style filter: Formal leaves the one formal work
        category.performClick();
        // Clicking the category tab opens the dropdown tied to it. Its radio group holds three
        // options, and the third, at index 2, is the one whose label Formal later appears on the
        // tab.
        DropdownLayout dropdown = listScreen.findViewById(R.id.dropdown_ixrorix_category);
        assertTrue(dropdown.isOpen());
        RadioGroup options = dropdown.getContent().findViewById(R.id.radio_group);
        assertEquals(3, options.getChildCount());
        options.getChildAt(2).performClick();
        // Picking the option starts a new query with the style filter. Polling for size 1 waits
        // until the narrowed result replaces the three works.
        Wait.until(() -> works(adapter).size() == 1);
        assertEquals(List.of("w2"), works(adapter));
        assertEquals("Formal", category.getText().toString());
        assertTrue(!dropdown.isOpen());

        // the work opens its detail: brand line, staff and height
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The adapter's contents changed, so the list is measured and laid out again before
        // position 1, now w2, is looked up.
        list.layout(0, 0, 1080, 8000);
        FragmentHostActivity detailScreen = open(main, () -> {
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.staff_board_item_view).performClick();
            // the list screen started the detail: hand its intent over as the main screen's next one
            main.startActivity(shadowOf(listScreen).getNextStartedActivity());
        });
        JalriRelFragment detail = (JalriRelFragment) shown(detailScreen);
        TextView staff = detailScreen.findViewById(R.id.tv_ixrorix_item_staff_name);
        // The detail loads asynchronously. Waiting for the staff name means the brand and height
        // views are filled before they are read.
        Wait.until(() -> "Staff Ben".equals(staff.getText().toString()));
        assertEquals("Office look", ((TextView) detailScreen.findViewById(R.id.tv_ixrorix_item_brand_name)).getText().toString());
        assertEquals("178 cm", ((TextView) detailScreen.findViewById(R.id.tv_ixrorix_item_height)).getText().toString());
        assertTrue(detail.isAdded());
    }
}
