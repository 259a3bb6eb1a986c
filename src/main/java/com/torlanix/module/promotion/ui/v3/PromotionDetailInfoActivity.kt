/*
 * Shows a promotion's details from a PromotionEngineDetailData passed in the intent: name, date
 * range, description, rules, discount description and notes. The data sits in a nested Bundle
 * inside the extras. If either the bundle or the data is missing, the name and description get
 * null text and the rule and discount sections are hidden. Optional sections are hidden when their
 * text is empty, and each note becomes its own dotted text view.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

import app.core.PromotionDetailTracker
import app.core.activity.ToolbarActivity
import e.a.d.n.price.PriceFormatHelper
import app.download.time.DateRangeFormatter
import app.core.module.promotion.R
import app.core.module.promotion.ui.detail.PromotionDetailInfoNavigationAction
import promotion.salepage.view.NoteDottedTextView

import helper.LoginHelper

class PromotionDetailInfoActivity : ToolbarActivity() {
    val toolbar: Toolbar by LoginHelper.bindView(this, app.core.R.id.toolbar)
    private val titleView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_title)
    private val timeBetweenView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_time_between)
    private val descriptionView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_desc)
    private val ruleHeadView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_rule_head)
    private val rulesView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_rules)
    private val discountDescriptionView by LoginHelper.bindView<TextView>(this, R.id.promotion_engine_detail_discount_desc)
    private val notesGroupView by LoginHelper.bindView<LinearLayout>(this, R.id.promotion_engine_detail_notes_group)
    /**
     * Stays null when the nested bundle or the parcelable is absent; every read below is
     * null-safe.
     */
    private var detailData: PromotionEngineDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_engine_detail_info_layout)
        val extras = intent.extras ?: Bundle()

        setSupportActionBar(toolbar)
        setToolbarTitle(resources.getString(R.string.strings_promote_promote_activity_infp))

        setNavigationAction(PromotionDetailInfoNavigationAction(this))

        val bundle = extras.getBundle("com.torlanix.base.utils.navigator.argument.provider.PromotionInfoArgumentProvider.RealArgument")
        detailData = bundle?.getParcelable("com.torlanix.promoteinfo.activity.data")
        titleView.text = detailData?.name
        // format() is called on the formatter before toString() gives the displayed text; null
        // dates are passed through when detailData is null.
        timeBetweenView.text = DateRangeFormatter(detailData?.startDateTime, detailData?.endDateTime)
                .also { it.format() }.toString()
        descriptionView.text = detailData?.description


        // A null rule becomes an empty string, so null and empty both hide the rule heading and
        // body together.
        val rule = detailData?.rule ?: ""
        if (rule.isNotEmpty()) {
            ruleHeadView.visibility = View.VISIBLE
            rulesView.visibility = View.VISIBLE
            // The rule text is run through the price wording parser before display.
            rulesView.text = PriceFormatHelper.parseWordingPrice(rule)
        } else {
            ruleHeadView.visibility = View.GONE
            rulesView.visibility = View.GONE
        }

        // Null or empty hides the view; otherwise the calculation-description string is prefixed
        // to the parsed discount text with no separator in between.
        if (detailData?.discountDescription.isNullOrEmpty()) {
            discountDescriptionView.visibility = View.GONE
        } else {
            discountDescriptionView.visibility = View.VISIBLE
            discountDescriptionView.text = resources.getString(
                    R.string.promotion_discount_calculation_description)
                    .plus(PriceFormatHelper.parseWordingPrice(detailData?.discountDescription))
        }

        // orEmpty turns a null list into no notes; each entry adds one view, built with the
        // application context and parsed text, in list order.
        detailData?.noteList.orEmpty().forEach {
            notesGroupView.addView(NoteDottedTextView(applicationContext)
                    .apply {
                        setText(PriceFormatHelper.parseWordingPrice(it))
                    })
        }

        // Tracks this screen with the shopping-cart flag always false.
        PromotionDetailTracker.track(this, false)
    }
}
