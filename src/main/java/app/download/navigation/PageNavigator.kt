package app.download.navigation

import android.content.Context
import android.content.Intent
import com.torlanix.module.coupon.ui.LargePictureActivity

/** Opens the app's pages for the coupon cards. */
object PageNavigator {

    /** The large picture of a coupon (its picture address, without scheme). */
    @JvmStatic
    fun openImage(context: Context, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        context.startActivity(Intent(context, LargePictureActivity::class.java)
            .putExtra(LargePictureActivity.ARG_IMAGE_URL, imageUrl))
    }
}
