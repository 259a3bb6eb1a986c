/*
 * Displays the detail of a promotion: a title, plus countdown, detail link, image, member level
 * and rules sections. Each optional section has a hide method and a show or set method, and the
 * caller picks one of the pair for each promotion it binds. The layout is inflated in init, so the
 * bound child views exist before any of these methods run. The countdown section keeps one
 * CountdownTimer that it creates on first use and then reuses.
 */
package com.torlanix.module.promotion.ui.v3.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.CrashReporter
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.R
import com.torlanix.module.promotion.engine.view.countdown.CountdownTimer
import app.promotion.cart.PromotionSalePageAdapter.PromotionSalePageListener as PromotionDetailListener
import com.torlanix.ui.PromotionAdImageView
import viewbinder.bindView

class PromotionDetailInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Created by the first showCountdown call with that call's listener; later calls reuse it, so
     * a different listener passed afterwards is not handed to it.
     */
    var countdownPresenter: CountdownTimer? = null
    private val titleText: TextView by bindView(R.id.promotion_engine_title)
    private val countdownLayout: LinearLayout by bindView(R.id.promotion_engine_countdown_layout)
    private val detailText: TextView by bindView(R.id.promotion_engine_detail)
    private val imageView: PromotionAdImageView by bindView(R.id.promotion_engine_image)
    private val memberLevelLayout: LinearLayout by bindView(R.id.promotion_engine_member_info_layout)
    private val memberLevelText: TextView by bindView(R.id.promotion_engine_member_level)
    private val ruleTitle: TextView by bindView(R.id.promotion_engine_rules_head)
    private val ruleText: TextView by bindView(R.id.promotion_engine_rules)

    init {
        // Inflates into this view itself, so each bindView lookup above resolves against these
        // children.
        inflate(context, R.layout.promotion_engine_detail_view, this)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun hideCountdown() {
        countdownLayout.visibility = View.GONE
    }

    fun showCountdown(
        detailData: PromotionEngineDetailData,
        promotionClickListener: PromotionDetailListener,
    ) {
        countdownLayout.visibility = View.VISIBLE

        if (countdownPresenter == null) {
            countdownPresenter = CountdownTimer(countdownLayout, promotionClickListener)
        }
        countdownPresenter?.let {
            // The data is assigned before start, so each showCountdown call restarts the timer on
            // the newest promotion data.
            it.detailData = detailData
            it.start()
        }
    }

    fun showDetail(detailData: PromotionEngineDetailData, promotionClickListener: PromotionDetailListener) {
        detailText.visibility = View.VISIBLE
        // The lambda captures this detailData, and a later call replaces the listener, so a click
        // always reports the most recent promotion.
        detailText.setOnClickListener { promotionClickListener.onDetailClicked(detailData) }
    }

    fun hideImage() {
        imageView.visibility = View.GONE
    }

    fun setImage(url: String) {
        imageView.visibility = View.VISIBLE
        CrashReporter.getInstance(context)
            .displayImage("https:$url", imageView)
    }

    fun hideMemberLevel() {
        memberLevelLayout.visibility = View.GONE
    }

    fun setMemberLevelText(text: String) {
        memberLevelLayout.visibility = View.VISIBLE
        memberLevelText.text = text
    }

    fun hideRule() {
        ruleTitle.visibility = View.GONE
        ruleText.visibility = View.GONE
    }

    /**
     * The header and the body are shown together, so the rules title never appears without rule
     * text; taking a CharSequence keeps any spans the caller built.
     */
    fun setRule(spannedString: CharSequence) {
        ruleTitle.visibility = View.VISIBLE
        ruleText.visibility = View.VISIBLE
        ruleText.text = spannedString
    }
}
