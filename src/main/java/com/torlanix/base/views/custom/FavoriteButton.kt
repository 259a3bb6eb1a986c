/*
 * A favorite toggle built from two stacked icon glyph views, one for the unselected and one for
 * the selected state, whose visibility, alpha and scale are set either at once or through a 600 ms
 * animator set. A click reports the old state to an optional listener, flips the state with
 * animation and, when mode is 0, sends an add or remove favorite request for viewId and the shop
 * id. The button listens to its own animator set: it shows both icons while the set runs and
 * leaves only the icon matching animationType when it ends.
 */
package com.torlanix.base.views.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import app.core.common.cache.CouponDetailPresenter
import app.core.common.context.provider.ApplicationProvider
import app.core.common.ui.navigation.CmsColor
import app.core.common.ui.navigation.ThemeColorType
import e.a.d.p.favorite.FavoriteAddSubscriber
import e.a.d.p.favorite.FavoriteRemoveSubscriber
import app.resource.drawable.ColorIds
import app.core.resources.values.DrawableIds
import com.torlanix.retrofit.TorlaNixApiClient

class FavoriteButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener, Animator.AnimatorListener {
    /**
     * Milliseconds, applied to the whole set in both animations.
     */
    private val animationDuration = 600
    private val unselectedMode = 1
    lateinit var viewType: String
    /**
     * 0 means a click also calls the favorite API; any other value only toggles the icons.
     */
    var mode = 0
    private var checked = false
    /**
     * Sent as the item id in both API calls and returned by getId.
     */
    var viewId = 0
    var itemName: String? = null
    lateinit var from: String
    /**
     * Replaced on each startAnimation; the set created in init only serves the isRunning checks
     * until the first animation.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * 0 for select, unselectedMode for deselect; read by the listener callbacks to pick which icon
     * stays.
     */
    private var animationType = 0
    private var listener: OnFavoriteChangedListener? = null
    private val unselectedIcon: IconTextView
    private val selectedIcon: IconTextView
    var price = 0.0
    lateinit var apiHelper: CouponDetailPresenter

    @VisibleForTesting
    override fun getId(): Int {
        return viewId
    }

    override fun onAnimationCancel(animation: Animator) {}
    /**
     * Hides the icon that was faded out, so only one icon remains after the animation.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (animationType == 0) {
            selectedIcon.visibility = VISIBLE
            unselectedIcon.visibility = GONE
        } else {
            selectedIcon.visibility = GONE
            unselectedIcon.visibility = VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Both icons must be visible for the crossfade, since the idle state leaves one of them GONE.
     */
    override fun onAnimationStart(animation: Animator) {
        if (animationType == 0) {
            selectedIcon.visibility = VISIBLE
            unselectedIcon.visibility = VISIBLE
        } else {
            selectedIcon.visibility = VISIBLE
            unselectedIcon.visibility = VISIBLE
        }
    }

    override fun onClick(v: View) {
        // Taps during an animation are ignored, so the state and its request cannot flip
        // mid-animation.
        if (animatorSet!!.isRunning) {
            return
        }
        // The listener receives the state before it is toggled
        listener?.onFavoriteChanged(this, checked)
        // showAnimation true and animatePerformClick false, so both directions animate.
        setChecked(!checked, true, false)
        // After setChecked, checked already holds the new state, so true means add.
        if (mode == 0) {
            if (checked) {
                TorlaNixApiClient.addFavorite(viewId, ApplicationProvider.getInstance().getAppInfo().shopId).subscribeWith(FavoriteAddSubscriber(this, viewId))
            } else {
                TorlaNixApiClient.removeFavorite(viewId, ApplicationProvider.getInstance().getAppInfo().shopId).subscribeWith(FavoriteRemoveSubscriber(this, viewId))
            }
        }
    }

    fun setExternalOnClickListener(listener: OnFavoriteChangedListener) {
        this.listener = listener
    }

    interface OnFavoriteChangedListener {
        fun onFavoriteChanged(view: View?, isSelected: Boolean)
    }

    private fun setAnimation(type: Int) {
        animationType = type
        if (type == 0) {
            animatorSet!!.setDuration(animationDuration.toLong())
            animatorSet!!.setInterpolator(DecelerateInterpolator())
            // Keyframes 0, 0, 1 over 600 ms keep the selected icon hidden for the first 300 ms and
            // fade it in over the last 300.
            val alpha = ObjectAnimator.ofFloat(selectedIcon, "alpha", 0f, 0f, 1f)
            // Holds the scale at 1, undoing the shrink to 0 left by a previous deselect animation.
            val scaleX = ObjectAnimator.ofFloat(selectedIcon, "ScaleX", 1f, 1f, 1f)
            val scaleY = ObjectAnimator.ofFloat(selectedIcon, "ScaleY", 1f, 1f, 1f)
            // The whole button goes from 0.8 to 1.2 and settles at 1; the interpolator adds a dip
            // before and an overshoot after.
            val parentScaleX = ObjectAnimator.ofFloat(this, "ScaleX", 0.8f, 1.2f, 1f)
            val parentScaleY = ObjectAnimator.ofFloat(this, "ScaleY", 0.8f, 1.2f, 1f)
            parentScaleX.interpolator = AnticipateOvershootInterpolator()
            parentScaleY.interpolator = AnticipateOvershootInterpolator()
            animatorSet!!.playTogether(alpha, scaleX, scaleY, parentScaleX, parentScaleY)
        } else {
            animatorSet!!.setDuration(animationDuration.toLong())
            animatorSet!!.setInterpolator(DecelerateInterpolator())
            // The selected icon fades and shrinks to 0 while the unselected icon fades in; the
            // button scale stays at 1.
            val alphaSelected = ObjectAnimator.ofFloat(selectedIcon, "alpha", 1f, 0f)
            val shrinkX = ObjectAnimator.ofFloat(selectedIcon, "ScaleX", 1f, 0f)
            val shrinkY = ObjectAnimator.ofFloat(selectedIcon, "ScaleY", 1f, 0f)
            val showUnselected = ObjectAnimator.ofFloat(unselectedIcon, "alpha", 0f, 1f)
            val growUnselectedX = ObjectAnimator.ofFloat(this, "ScaleX", 1f, 1f)
            val growUnselectedY = ObjectAnimator.ofFloat(this, "ScaleY", 1f, 1f)
            animatorSet!!.playTogether(alphaSelected, shrinkX, shrinkY, showUnselected, growUnselectedX, growUnselectedY)
        }
    }

    /**
     * Sets the final look without animation; the selected branch also resets the scale that a
     * deselect animation leaves at 0.
     */
    fun updateIconState(isSelected: Boolean) {
        if (isSelected) {
            unselectedIcon.visibility = GONE
            selectedIcon.visibility = VISIBLE
            selectedIcon.scaleX = 1f
            selectedIcon.scaleY = 1f
            unselectedIcon.alpha = 0f
            selectedIcon.alpha = 1f
        } else {
            selectedIcon.visibility = GONE
            unselectedIcon.visibility = VISIBLE
            selectedIcon.alpha = 0f
            unselectedIcon.alpha = 1f
        }
    }

    fun startAnimation(isSelected: Boolean) {
        if (animatorSet!!.isRunning) {
            return
        }
        // A new set each time, so animators added by playTogether to the previous set are not
        // played again.
        animatorSet = AnimatorSet()
        animatorSet!!.addListener(this)
        if (isSelected) {
            setAnimation(0)
            animatorSet!!.start()
        } else {
            setAnimation(unselectedMode)
            animatorSet!!.start()
        }
    }

    /**
     * With animatePerformClick only checking animates and unchecking snaps; without showAnimation
     * both directions snap.
     */
    fun setChecked(checked: Boolean, showAnimation: Boolean, animatePerformClick: Boolean) {
        this.checked = checked
        if (showAnimation) {
            if (animatePerformClick) {
                if (checked) {
                    startAnimation(checked)
                } else {
                    updateIconState(checked)
                }
            } else {
                startAnimation(checked)
            }
        } else {
            updateIconState(checked)
        }
    }

    fun setIconSizeDp(sizeDp: Int) {
        // The value is applied as dp, despite the variable name, to both icons.
        val sizeSp = sizeDp.toFloat()
        unselectedIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp)
        selectedIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp)
    }

    init {
        setOnClickListener(this)
        // Reads android:textSize from the layout; when it is absent the fallback -1 is applied as
        // the pixel size of both icons.
        val styledAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize))
        var iconSize = styledAttributes.getDimensionPixelSize(0, -1)
        styledAttributes.recycle()
        unselectedIcon = IconTextView(context)
        unselectedIcon.setText(DrawableIds.icon_common_fav)
        unselectedIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        unselectedIcon.setGravity(Gravity.CENTER)
        unselectedIcon.setVisibility(VISIBLE)
        selectedIcon = IconTextView(context)
        selectedIcon.setText(DrawableIds.icon_common_fav_active)
        selectedIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        selectedIcon.setGravity(Gravity.CENTER)
        // Only the unselected icon starts visible, matching checked = false.
        selectedIcon.visibility = GONE
        addView(unselectedIcon)
        // Added second, so the selected icon is drawn above the unselected one during the
        // crossfade.
        addView(selectedIcon)
        animatorSet = AnimatorSet()
        animatorSet!!.addListener(this)

        apiHelper = CouponDetailPresenter(context)
        // Both colors come from CmsColor under the regularColor theme key, each call also given a
        // resolved resource color and a color id.
        val selectedColor = CmsColor.getInstance().getCmsColor(ThemeColorType.regularColor.name, ApplicationProvider.getInstance().getResources().getColor(ColorIds.btn_item_fav_selected), ColorIds.cms_color_regularRed)
        val unselectedColor = CmsColor.getInstance().getCmsColor(ThemeColorType.regularColor.name, ApplicationProvider.getInstance().getResources().getColor(ColorIds.btn_item_fav), ColorIds.cms_color_black)
        selectedIcon.setTextColor(selectedColor)
        unselectedIcon.setTextColor(unselectedColor)
    }
}
