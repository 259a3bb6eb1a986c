package com.torlanix.module.promotion.engine.view.countdown

import android.widget.LinearLayout
import android.widget.TextView
import app.promotion.cart.PromotionSalePageAdapter.PromotionSalePageListener
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.R

/**
 * The time left of a promotion, in its countdown row ("Ends in 2 days 03:04:05"); update() is
 * called every second. When the end is reached the listener is told once (onRefresh).
 */
class CountdownTimer(private val layout: LinearLayout, private val listener: PromotionSalePageListener) {
    var detailData: PromotionEngineDetailData? = null
    private var ended = false
    private val text: TextView = TextView(layout.context).also { layout.addView(it) }

    fun start() {
        ended = false
        update()
    }

    fun update() {
        val end = detailData?.endDateTime?.timeLong ?: return
        val left = (end - System.currentTimeMillis()) / 1000
        if (left <= 0) {
            text.text = ""
            if (!ended) {
                ended = true
                listener.onRefresh()
            }
            return
        }
        val days = left / 86400
        val clock = String.format("%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60)
        val context = layout.context
        text.text = if (days > 0) context.getString(R.string.promotion_countdown_days, days, clock) else context.getString(R.string.promotion_countdown, clock)
    }
}
