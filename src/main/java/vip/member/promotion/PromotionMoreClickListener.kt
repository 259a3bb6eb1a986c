/*
 * Opens the promotion list screen when watch-more is tapped. It gets the provider from the
 * application, but only if the application is a ProviderHost. It then builds a bundle with the
 * provider's list fragment name, the member card id parsed from the holder's saved tier JSON, and
 * a max count of 30. Last, it launches a view intent for the promotion-list scheme. Nothing
 * happens when the provider or the fragment name is null.
 */
package vip.member.promotion

import android.content.Intent
import android.view.View
import app.shop.TorlaNixApp
import app.shop.core.provider.ProviderHost
import app.download.IntentWrapper
import app.ui.navigation.NavigationHelper
import app.shop.module.router.R
import app.util.Helpers
import com.torlanix.data.model.memberzone.CrmMemberTierData

class PromotionMoreClickListener(private val holder: PromotionDiscountViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val provider = (TorlaNixApp.getApplication() as? ProviderHost)?.provider
        if (provider != null) {
            val fragmentName = provider.promotionListFragmentName
            if (fragmentName != null) {
                val bundle = Helpers.bundleWithString(
                    "com.torlanix.module.promotion.ui.list.PromotionListFragment.childFragmentName",
                    fragmentName)
                val memberCardId = holder.dataSaver.value.fromJson(holder.dataSaver.value.getJson("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata"),
                    CrmMemberTierData::class.java).Data.MemberCardId
                bundle.putInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId",
                    memberCardId)
                bundle.putInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount", 30)
                val target = NavigationHelper.providerHolder.getString(R.string.scheme_promotion_list)
                val intent = Intent(Intent.ACTION_VIEW)
                // The same intent is passed as both the third and the last argument. The result is
                // launched from the row's context.
                Helpers
                    .setIntentData(IntentWrapper.SCHEME_FORMAT,
                        arrayOf<Any>(target),
                        intent,
                        Intent.CATEGORY_DEFAULT,
                        bundle,
                        intent)
                    .launch(holder.itemView.context)
            }
        }
    }
}
