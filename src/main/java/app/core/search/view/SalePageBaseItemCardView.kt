package app.core.search.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core.search.SalePageCardData
import app.download.CrashReporter
import com.torlanix.R
import com.torlanix.base.helper.ext.strikeThrough
import e.a.d.n.price.PriceFormatHelper

/**
 * A product card of a sale-page list (search results, category lists): picture, title, price and
 * the suggested price struck through, and a sold-out / not-on-sale-yet label.
 */
abstract class SalePageBaseItemCardView(context: Context, @LayoutRes layout: Int) : LinearLayout(context) {

    protected val imageView: ImageView
    val titleView: TextView
    val priceView: TextView
    val suggestPriceView: TextView
    private val stateView: TextView

    /** Where the card is listed and the screen name, as the list's tracking names them. */
    var from: String? = null
        private set
    var viewTypeForTracking: String? = null
        private set

    init {
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, layout, this)
        imageView = findViewById(R.id.salepage_card_image)
        titleView = findViewById(R.id.salepage_card_title)
        priceView = findViewById(R.id.salepage_card_price)
        suggestPriceView = findViewById(R.id.salepage_card_suggest_price)
        stateView = findViewById(R.id.salepage_card_state)
        suggestPriceView.strikeThrough(true)
    }

    /** Shows the card's texts; the suggested price only when it is above the price. */
    open fun bind(data: SalePageCardData, from: String?, viewTypeForTracking: String?) {
        this.from = from
        this.viewTypeForTracking = viewTypeForTracking
        titleView.text = data.title
        priceView.text = PriceFormatHelper.createFormatter(data.price).toString()
        if (data.suggestPrice > data.price) {
            suggestPriceView.text = PriceFormatHelper.createFormatter(data.suggestPrice).toString()
            suggestPriceView.visibility = View.VISIBLE
        } else {
            suggestPriceView.visibility = View.GONE
        }
    }

    /** A sold-out page says so and greys its price; one not on sale yet says that. */
    fun setSoldOut(data: SalePageCardData) {
        when {
            data.isSoldOut -> {
                stateView.setText(R.string.btn_label_soldout)
                stateView.visibility = View.VISIBLE
            }
            data.isComingSoon -> {
                stateView.setText(R.string.salepage_not_start)
                stateView.visibility = View.VISIBLE
            }
            else -> stateView.visibility = View.GONE
        }
        priceView.isEnabled = !data.isSoldOut
    }

    open fun setPic(data: SalePageCardData) {
        CrashReporter.from(context).loadImage(data.picUrl, imageView)
    }
}
