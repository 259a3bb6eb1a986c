package app.main.core.cache

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import app.rx.observers.ApiSubscriber
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import helper.LoginHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the signed-in member's wish list and publishes how many products it holds (the bottom
 * bar's trace badge). A guest has no wish list: nothing is loaded.
 */
class CouponDetailPresenter(context: Context) {

    init {
        if (LoginHelper.isLoggedIn()) {
            TorlaNixApiClient.getFavoriteList(FavoriteListQuery(AppSettings.instance.shopId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<com.apollographql.apollo.api.Response<FavoriteListQuery.Data>>() {
                    override fun onNext(response: com.apollographql.apollo.api.Response<FavoriteListQuery.Data>) {
                        liveData.value = response.data?.favorite.orEmpty().filterNotNull().size
                    }
                })
        }
    }

    companion object {
        @JvmField
        val liveData = MutableLiveData<Int>()
    }
}
