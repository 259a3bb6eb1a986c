/*
 * Two stacked screens share this layout's height, and only the top child is ever dragged.
 * DragCallback moves it, and each move pulls the bottom child along exactly one height below it.
 * onInterceptTouchEvent decides when a vertical pull should leave the screen's own scrolling and
 * become a drag. On release, onViewReleased picks the target screen and starts the settle, which
 * computeScroll advances frame by frame. When idle, onLayout places both children from
 * currentPageIndex. onFinishInflate must find both children first; until then, layout and touch
 * handling do nothing.
 */
package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import core.app.salepage.OnScreenSelectedListener;

/**
 * The product page's two screens, one above the other. Pulling up past the end of the first screen
 * drags the second one in; pulling down past the top of the second screen brings the first back.
 * A drag of a quarter of the height (or a fling) changes the screen, a shorter one springs back.
 */
public class ViewDragLayout extends ViewGroup {

    /**
     * Built in the constructor with sensitivity 1.0 and the DragCallback below, so every drag rule
     * lives in that callback.
     */
    public final ViewDragHelper dragHelper;
    public View topView;
    public View bottomView;
    /**
     * 0 while the top screen is shown and 1 for the bottom one; only onScreenChanged changes it.
     */
    public int currentPageIndex = 0;
    public OnScreenSelectedListener onScreenSelectedListener;
    /**
     * Y of the gesture's ACTION_DOWN in this layout's coordinates; every later event measures its
     * dy from here.
     */
    private float downY;

    public ViewDragLayout(Context context) {
        this(context, null);
    }

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setOnScreenSelectedListener(OnScreenSelectedListener listener) {
        this.onScreenSelectedListener = listener;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /** Called once a move away from the screen at fromIndex has settled. */
    public void onScreenChanged(int fromIndex) {
        // Flips the index: a move from 0 gives 1 and from 1 gives 0, and the listener receives the
        // new value.
        currentPageIndex = fromIndex == 0 ? 1 : 0;
        if (onScreenSelectedListener != null) {
            onScreenSelectedListener.onScreenSelected(currentPageIndex);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children getChildAt returns null, and onLayout and
        // onInterceptTouchEvent then return early.
        topView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes the full size of both specs whatever their mode, so an AT_MOST height
        // of 800 is reported as 800, not as the children's height.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (topView == null || bottomView == null) {
            return;
        }
        // While a drag or settle runs the top view keeps where the drag put it.
        int top = dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                ? (currentPageIndex == 0 ? 0 : -(b - t)) : topView.getTop();
        // Example: height 1000, page 1 and idle gives top = -1000, so the top screen sits fully
        // above the visible area.
        topView.layout(0, top, r - l, top + topView.getMeasuredHeight());
        // The bottom child's top is always one layout height below the top child's top, the same
        // rule onViewPositionChanged keeps during a drag.
        bottomView.layout(0, top + (b - t), r - l, top + (b - t) + bottomView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The helper also sees the down event so it holds the gesture's start when a capture
            // happens; returning false leaves taps to the children.
            downY = ev.getY();
            dragHelper.shouldInterceptTouchEvent(ev);
            return false;
        }
        float dy = ev.getY() - downY;
        // Only the screen now shown is checked for remaining scroll.
        View current = currentPageIndex == 0 ? topView : bottomView;
        // The screen's own content scrolls first; only its end hands the drag to this layout.
        boolean pullUp = dy < 0 && currentPageIndex == 0 && !canScroll(current, 1);
        boolean pullDown = dy > 0 && currentPageIndex == 1 && !canScroll(current, -1);
        // Example: touch slop 24, page 0, content already at its end, finger moved up 30 px: dy =
        // -30 and pullUp holds, so the top view is captured and the rest of the gesture comes
        // here.
        if (Math.abs(dy) > dragHelper.getTouchSlop() && (pullUp || pullDown)) {
            dragHelper.captureChildView(topView, ev.getPointerId(0));
            return true;
        }
        // Otherwise the helper decides, which intercepts only once it is already dragging.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Once intercepted, every event goes to the helper; returning true keeps the rest of the
        // gesture coming here.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling view one step; true means it is still moving, so another
        // frame is requested.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * True if the view or any visible descendant, searched depth first, can scroll in the
     * direction: 1 means more content below, -1 more above.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // The bottom view is never captured; it only follows through onViewPositionChanged.
            return child == topView;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top view between fully shown and fully hidden: with height 1000, a drag to
            // -1200 gives -1000 and to 50 gives 0.
            return Math.max(-getHeight(), Math.min(0, top));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat the child as vertically draggable and size
            // its settle time.
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Offsets by the difference so the bottom view's top ends at top + height: top -300
            // with height 1000 puts it at 700.
            bottomView.offsetTopAndBottom(top + getHeight() - bottomView.getTop());
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int from = currentPageIndex;
            // Distance travelled toward the other screen: from page 1 with height 1000 and top
            // -700, moved = 1000 - 700 = 300.
            int moved = from == 0 ? -releasedChild.getTop() : getHeight() + releasedChild.getTop();
            // A change needs more than a quarter of the height (300 > 250 changes) or a fling
            // faster than 2000 px/s toward the other screen; a fling the other way only springs
            // back.
            boolean change = moved > getHeight() / 4 || (from == 0 ? yvel < -2000 : yvel > 2000);
            int targetPage = change ? 1 - from : from;
            // Settles to 0 for page 0 and to -height for page 1; computeScroll drives the
            // animation from here.
            dragHelper.settleCapturedViewAt(0, targetPage == 0 ? 0 : -getHeight());
            ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
            // A spring back leaves currentPageIndex and the listener untouched.
            if (change) {
                onScreenChanged(from);
            }
        }
    }
}
