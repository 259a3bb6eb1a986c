/*
 * Builds one TextView tab per page of the pager's adapter inside a horizontal LinearLayout and
 * keeps the tabs in step with the pager both ways: tapping a tab sets the pager's current item,
 * and the pager's page change listener calls selectTab, which selects and bolds the matching tab
 * and scrolls to it. Tabs are built only in setViewPager, so it must be called again when the
 * adapter or its page count changes.
 */
package com.torlanix.base.views.toolbartab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs above a {@link ViewPager}: one tab per page title; tapping a tab selects its page and the
 * selected page's tab is shown in bold and scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Kept in a field so that the same listener can be removed from the previous pager when
     * setViewPager switches pagers.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs are narrower than the view, so the
        // weighted tabs share that width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Old tabs are cleared first, so a null pager or one without an adapter leaves an empty
        // strip.
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            // The click uses the pager captured when this tab was built; the pager's listener then
            // calls selectTab.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Marks the page already showing, since adding the listener does not report the current
        // page.
        selectTab(viewPager.getCurrentItem());
    }

    /** The tab at this position, or null. */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The cast holds because setViewPager is the only place that adds children to the
            // strip, and it adds only TextViews.
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for a position outside the tabs, so nothing scrolls then;
        // otherwise the tab's left edge is scrolled to the view's left edge as far as the scroll
        // range allows.
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
