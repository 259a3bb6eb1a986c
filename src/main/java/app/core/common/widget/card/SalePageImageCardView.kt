package app.core.common.widget.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import app.core.search.SalePageCardData
import app.core.search.view.SalePageBaseItemCardView
import app.download.CrashReporter
import com.torlanix.R

/** A card that can show every picture of its sale page side by side instead of a single one. */
abstract class SalePageImageCardView(context: Context, @LayoutRes layout: Int) : SalePageBaseItemCardView(context, layout) {

    private val imagesView: LinearLayout = findViewById(R.id.salepage_card_images)

    /** The sale page the pictures belong to (kept as the pictures' tag). */
    var salePageId: String? = null
        private set

    fun setImageUrls(urls: List<String>) {
        imagesView.removeAllViews()
        for (url in urls) {
            val image = ImageView(context)
            image.adjustViewBounds = true
            imagesView.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            CrashReporter.from(context).loadImage(if (url.startsWith("//")) "https:$url" else url, image)
        }
        imagesView.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        imageView.visibility = if (urls.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setSalePageId(id: String) {
        salePageId = id
        imagesView.tag = id
    }

    override fun setPic(data: SalePageCardData) {
        imagesView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        super.setPic(data)
    }
}
