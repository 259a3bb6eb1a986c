/*
 * Signs in through StubBackend, stores a member card id in shared preferences and initializes
 * EventTracker, then builds MainActivity and taps the member-zone item of the bottom navigation.
 * After the pending fragment transactions are run, it finds the MemberZoneFragment and waits for
 * the promotion adapter's element. It lays out the promotion list by hand and checks the first
 * row's text and the hidden see-more view. Clicking the text must start the promotion page with
 * promotion id 603 in its intent extra.
 */
package vip.member;

import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.stub.StubBackend;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import app.analytics.EventTracker;
import app.main.member.zone.MemberZoneFragment;
import app.startup.IdResources;
import vip.member.promotion.PromotionDiscountViewHolder;

/**
 * J30: the signed-in VIP member's zone, reached from the main screen's member tab, shows the tier's
 * exclusive promotion from the stand-in (one, so no "see more"); tapping it opens the promotion's page.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner.class)
public class MemberTierPromotionTest {

    @Test
    public void theMemberZoneShowsTheTiersPromotionAndOpensIt() throws Exception {
        StubBackend.get().state.signIn();
        // commit writes synchronously, so the card id is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .edit().putLong("com.login.member.member.cardid", 90001L).commit();
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NyBottomNavigationView) main.findViewById(IdResources.bottom_navigation_view)).getMemberZone().performClick();
        // the member zone takes the place of the main screen's content
        main.getSupportFragmentManager().executePendingTransactions();
        FragmentActivity activity = main;
        // reduce keeps the last match, so if more than one MemberZoneFragment is attached, the
        // last in the manager's list is used. get throws if there is none.
        MemberZoneFragment zone = (MemberZoneFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MemberZoneFragment).reduce((first, last) -> last).get();

        // Waits until the adapter holds its loaded element, so the list below has data to show.
        Wait.until(() -> zone.getPromotionAdapter().getElement() != null);
        RecyclerView list = activity.findViewById(R.id.member_zone_promotions);
        // Laying the list out first gives position 0 a view holder.
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        CartScreenTest.layOut(list);
        PromotionDiscountViewHolder holder = (PromotionDiscountViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Any 2 cookware, NT$300 off", holder.getContentText().getValue().getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.member_level_exclusive_promotion_watch_more).getVisibility());

        ((TextView) holder.getContentText().getValue()).performClick();
        // Robolectric records the started intent instead of launching it, so the target class and
        // the promotion id are read from that intent.
        Intent promotion = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlanix.module.promotion.ui.v3.PromoteActivity", promotion.getComponent().getClassName());
        assertEquals(603, promotion.getIntExtra(
                "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", 0));
    }
}
