package app.salepage.sku;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places children left to right and starts a new row when the next child would pass the measured
 * width.
 */
public class FlowLayout extends ViewGroup {

    public int itemSideMargin = 0;

    public int itemBottomMargin = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    /**
     * Runs twice. onMeasure calls it with measureChildren true to compute the height, and onLayout
     * calls it with false to place the children. Example: width 100, children 40 wide, side margin
     * 10. The first two start at x 0 and 50, and the third wraps because 100 + 40 > 100.
     */
    public final void layoutChildren(int widthMeasureSpec, int heightMeasureSpec, boolean measureChildren) {
        // 需等外層 ViewGroup 測量完成，才能測量 child view
        if (measureChildren) {
            this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

        int childCount = this.getChildCount();
        // Rows wrap against this width, so it must already be measured when this runs.
        int maxWidth = this.getMeasuredWidth();
        // maxHeight 加 curLineHeight 之後會是整個 ViewGroup 的高度，最後設定成 ViewGroup 測量出來的值
        int maxHeight = 0;

        // curLineHeight 為最一行 child 最大的高度，因為 child 高度可能不一致
        // 最少需為 Integer.MIN_VALUE，因為取最大值時只會在大於該次高度時設定，負數時不會有效果
        int curLineHeight = Integer.MIN_VALUE;
        int lineX = 0;

        // scan all child
        for (int childId = 0; childId < childCount; childId++) {

            View view = this.getChildAt(childId);

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // 超過寬度時換行
            if (lineX + childWidth > maxWidth) {
                // 新的一行的 Y 值為當前總高度加上旁邊 margin 高度
                maxHeight += curLineHeight + itemBottomMargin;
                // 換行時，當前行的高度重設為未測量前，return Integer.MIN_VALUE
                curLineHeight = Integer.MIN_VALUE;
                // 換行時，起始點也當然要從最左邊算起，也就是 0
                lineX = 0;
            }

            // 與當前最大的高度比較，如果當前的高度比較高，就設定成最大的高度
            if (curLineHeight < childHeight) {
                curLineHeight = childHeight;
            }

            // 只在非測量的情況下才要設定 child view 的位置
            if (!measureChildren) {
                view.layout(lineX, maxHeight, lineX + childWidth, maxHeight + childHeight);
            }

            // 設定一行中的 X 值，差別在於加上 child view 本身寬度與旁邊間距
            lineX += childWidth + itemSideMargin;
        }

        // 設定整個 ViewGroup 的高度，加上最後一行的高度
        maxHeight += curLineHeight;
        if (measureChildren) {
            this.setMeasuredDimension(widthMeasureSpec, maxHeight);
        }
    }

    /**
     * sets the bottom margin of view
     *
     * @param margin the size of the margin
     */
    public void setItemBottomMargin(int margin) {
        this.itemBottomMargin = margin;
    }

    /**
     * sets each others margin of view
     *
     * @param margin the size of the margin
     */
    public void setItemSideMargin(int margin) {
        this.itemSideMargin = margin;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.layoutChildren(widthMeasureSpec, heightMeasureSpec, true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // The specs are read only when measuring, so these values are never used.
            this.layoutChildren(-1, -1, false);
        }
    }
}
