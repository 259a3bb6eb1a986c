/*
 * Handles a successful remove-from-favorites response by deleting the item id's key from the
 * helper's SharedPreferences, notifying the helper and showing a toast. It then posts the shared
 * EventBus string and sends two analytics events.
 */
package e.a.d.p.favorite

import app.rx.observers.ApiSubscriber
import app.shop.base.tracking.analytics.AnalyticsManager
import app.shop.core.res.R
import com.torlanix.base.views.custom.FavoriteButton
import toolkit.CommonUtils

class FavoriteRemoveSubscriber(private val favoriteButton: FavoriteButton, private val itemId: Int) : ApiSubscriber<String>() {

    override fun onNext(aBoolean: String) {
        val helper = favoriteButton.apiHelper!!
        // apply writes to disk asynchronously, but the in-memory preferences already lack the key
        // when notifyChanged runs.
        helper.sharedPreferences.edit().remove(itemId.toString()).apply()
        helper.notifyChanged()
        CommonUtils.showToast(favoriteButton.context, favoriteButton.context.getString(R.string.toast_favorite_cancel))
        de.greenrobot.event.EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess")
        AnalyticsManager.getInstance().tracker.trackEvent(
            favoriteButton.from,
            favoriteButton.context.getString(R.string.ga_data_action_favorite_remove_trace),
            itemId.toString()
        )
        // Unlike the add path, no view type is passed.
        AnalyticsManager.getInstance().tracker.trackRemoveFavorite(
            itemId.toString(),
            favoriteButton.itemName,
            favoriteButton.price
        )
    }
}
