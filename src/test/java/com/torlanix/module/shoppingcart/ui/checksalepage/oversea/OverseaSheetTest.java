/*
 * Builds a bare activity whose root FrameLayout holds a full-size ScrimView and, above it, a
 * full-size NyBottomSheetDialog that is linked to the scrim. The test expands the sheet with a
 * text content and checks that it reports open. It then sends a down and an up event to the scrim
 * at the same point, and checks that the sheet reports closed, its behavior is hidden, and both
 * views are GONE. Idling the main looper after each change lets posted callbacks run before the
 * checks.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J24: the cart's oversea shipping-area sheet opens over a scrim; a tap on the scrim closes both. */
@RunWith(StubBackendRunner.class)
@Config(application = Application.class)
public class OverseaSheetTest {

    @Test
    public void tapOnScrimHidesSheetAndScrim() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Views read theme attributes when they are constructed, so the theme is set before any of
        // them is made.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FrameLayout root = new FrameLayout(activity);
        ScrimView scrim = new ScrimView(activity, null);
        scrim.setId(R.id.scrimView);
        NyBottomSheetDialog sheet = new NyBottomSheetDialog(activity, null);
        // -1 is MATCH_PARENT, so both views cover the whole root, and the sheet, added second,
        // draws above the scrim.
        root.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
        root.addView(sheet, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        sheet.setScrimView(scrim);

        TextView areas = new TextView(activity);
        areas.setText("Hong Kong / Macau");
        sheet.setContentView(areas);
        sheet.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.isOpen());

        // Both events share the down time now and the point (10, 10); the up comes 50 ms later,
        // which forms a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        scrim.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        scrim.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        ShadowLooper.idleMainLooper();

        assertFalse(sheet.isOpen());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getBottomSheetBehavior().getState());
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(View.GONE, scrim.getVisibility());
    }
}
