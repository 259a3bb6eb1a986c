/*
 * Fetches promotion 601's detail through TorlaNixApiClient, hands it to PromotionRouter, and
 * captures the intent the route starts. The test then builds PromotionDetailInfoActivity from that
 * intent and checks the title, the rule lines, the period separator and the number of note views.
 */
package com.torlanix.module.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData;
import com.torlanix.module.promotion.ui.v3.PromotionDetailInfoActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.core.module.promotion.R;
import app.ui.route.PromotionRouter;
import app.config.AppSettings;

/** J28: the rule page of a promotion shows the stand-in's name, period, rules and notes of that promotion. */
@RunWith(StubBackendRunner.class)
public class PromotionRulePageTest {

    @Test
    public void rulePageShowsThePromotionsRules() {
        // blockingFirst waits for the first response, so the data is in hand before the route is
        // opened.
        PromotionEngineDetailData data = TorlaNixApiClient.getPromotionEngineDetail(AppSettings.instance.shopId, 601, "1", "AndroidApp")
                .blockingFirst().getData();

        // A plain Activity is enough as the caller, because the test only reads the intent back
        // from its shadow.
        Activity from = Robolectric.setupActivity(Activity.class);
        PromotionRouter.INSTANCE.openPromotionDetail(from, data, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PromotionDetailInfoActivity.class.getName(), intent.getComponent().getClassName());

        PromotionDetailInfoActivity page = Robolectric.buildActivity(PromotionDetailInfoActivity.class, intent).setup().get();
        // Idling runs what the page posted while binding before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Spend NT$1,000, save NT$100", ((TextView) page.findViewById(R.id.promotion_engine_detail_title)).getText().toString());
        TextView rules = page.findViewById(R.id.promotion_engine_detail_rules);
        assertEquals(View.VISIBLE, rules.getVisibility());
        // The two spend tiers appear one per line, joined by a newline, in ascending order.
        assertEquals("Spend NT$1000: NT$100 off\nSpend NT$2000: NT$250 off", rules.getText().toString());
        // Only the period's separator is checked, not its dates.
        assertTrue(((TextView) page.findViewById(R.id.promotion_engine_detail_time_between)).getText().toString().contains(" ~ "));
        // The notes group holds exactly one child view for this promotion.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.promotion_engine_detail_notes_group)).getChildCount());
    }
}
