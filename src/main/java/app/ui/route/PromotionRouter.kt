package app.ui.route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.ui.v3.PromotionDetailInfoActivity

/** Opens the pages of a promotion-engine promotion. */
object PromotionRouter {
    private const val ARG = "com.torlanix.base.utils.navigator.argument.provider."

    /** The promotion's rule and info page (J28), its data nested in the argument bundle it reads. */
    fun openPromotionDetail(activity: Activity?, data: PromotionEngineDetailData, isShoppingCart: Boolean) {
        activity ?: return
        val argument = Bundle()
        argument.putParcelable("com.torlanix.promoteinfo.activity.data", data)
        activity.startActivity(Intent(activity, PromotionDetailInfoActivity::class.java)
                .putExtra(ARG + "PromotionInfoArgumentProvider.RealArgument", argument)
                .putExtra(ARG + "PromotionPageArgumentProvider.isShoppingCart", isShoppingCart))
    }
}
