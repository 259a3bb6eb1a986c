/*
 * Handles a successful add-to-favorites response by recording the item id through the button's
 * apiHelper and showing a toast. It then posts an EventBus string and sends two analytics events
 * built from the button's fields.
 */
package e.a.d.p.favorite

import app.rx.observers.ApiSubscriber
import app.shop.base.tracking.analytics.AnalyticsManager
import app.shop.core.res.R
import com.torlanix.base.views.custom.FavoriteButton
import toolkit.CommonUtils

class FavoriteAddSubscriber(private val favoriteButton: FavoriteButton, private val itemId: Int) : ApiSubscriber<String>() {

    override fun onNext(s: String) {
        val helper = favoriteButton.apiHelper
        // If the button has no apiHelper this throws, and none of the later steps run.
        helper!!.addFavoriteId(itemId)
        CommonUtils.showToast(favoriteButton.context, favoriteButton.context.getString(R.string.toast_favorite_add_success))
        // FavoriteRemoveSubscriber posts the same string, so listeners cannot tell an add from a
        // remove.
        de.greenrobot.event.EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess")
        AnalyticsManager.getInstance().tracker.trackEvent(
            favoriteButton.from,
            favoriteButton.context.getString(R.string.ga_data_action_favorite_add_trace),
            itemId.toString()
        )
        AnalyticsManager.getInstance().tracker.trackAddFavorite(
            itemId.toString(),
            favoriteButton.itemName,
            favoriteButton.price,
            favoriteButton.viewType
        )
    }
}
