/*
 * Shows one item card: an image plus three text fields for staff name, brand name and height, each
 * hidden when given a blank string and shown again when given a non-blank one. The layout is
 * inflated in init before any bound view is used, and callers then set texts, text sizes, padding
 * and the image in any order. The image's picWidth and picHeight are reset on every measure pass.
 */
package com.torlanix.ixrorix

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.startup.AppResources
import app.startup.IdResources
import app.startup.LayoutResources
import app.download.CrashReporter
import app.ui.navigation.NavigationHelper
import com.torlanix.cms.views.CmsImageView
import viewbinder.bindView

class IxroRixItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView by bindView<CmsImageView>(IdResources.iv_ixrorix_item)
    private val staffNameView by bindView<TextView>(IdResources.tv_ixrorix_item_staff_name)
    private val brandNameView by bindView<TextView>(IdResources.tv_ixrorix_item_brand_name)
    private val staffHeightView by bindView<TextView>(IdResources.tv_ixrorix_item_height)
    private val textViewGroup by bindView<ConstraintLayout>(IdResources.cs_text_view_group)

    init {
        // Inflation has to come before the imageView access below, because the bound views are
        // children of this layout and only exist after it is inflated.
        inflate(context, LayoutResources.layout_ixrorix_item, this)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    /**
     * Kotlin's textSize setter calls TextView.setTextSize(float), so the three values are in sp
     * units.
     */
    fun setTextSizes(staffName: Float, brandName: Float, staffHeight: Float) {
        staffNameView.textSize = staffName
        brandNameView.textSize = brandName
        staffHeightView.textSize = staffHeight
    }

    /**
     * Each of the four values is passed through NavigationHelper.dpToPx with the current display
     * metrics before it becomes padding on the text group.
     */
    fun setTextViewGroupPadding(startPx: Float, topPx: Float, endPx: Float, bottomPx: Float) {
        val dm = context.resources.displayMetrics

        textViewGroup.setPadding(
            NavigationHelper.dpToPx(startPx, dm),
            NavigationHelper.dpToPx(topPx, dm),
            NavigationHelper.dpToPx(endPx, dm),
            NavigationHelper.dpToPx(bottomPx, dm)
        )
    }

    /**
     * The values are assigned after the parent has measured, and again on every measure pass, so
     * they replace anything set on the image earlier.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        imageView.picWidth = 3
        imageView.picHeight = 4
    }

    /**
     * A blank name hides the field. A later non-blank name sets the text and makes the
     * field visible again.
     */
    fun setBrandName(brandName: String) {
        if (brandName.isBlank()) {
            brandNameView.visibility = GONE
        } else {
            brandNameView.text = brandName
            brandNameView.visibility = VISIBLE
        }
    }

    /**
     * Loading goes through the CrashReporter instance for this context, along with two
     * AppResources drawables for the image's fallback states.
     */
    fun setImage(imageUrl: String) {
        CrashReporter.getInstance(context).loadImage(
            imageUrl,
            imageView,
            AppResources.bg_default,
            AppResources.ic_cms_nodata
        )
    }

    /**
     * Same rule as the brand name: blank hides the field, and a later non-blank value shows it again.
     */
    fun setStaffHeight(staffHeight: String) {
        if (staffHeight.isBlank()) {
            staffHeightView.visibility = GONE
        } else {
            staffHeightView.text = staffHeight
            staffHeightView.visibility = VISIBLE
        }
    }

    /**
     * Same rule for the staff name: blank hides the field, and a later non-blank value sets the
     * text and shows it again.
     */
    fun setStaffName(staffName: String) {
        if (staffName.isBlank()) {
            staffNameView.visibility = GONE
        } else {
            staffNameView.text = staffName
            staffNameView.visibility = VISIBLE
        }
    }
}
