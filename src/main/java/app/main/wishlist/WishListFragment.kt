package app.main.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.base.BaseFragment
import app.config.AppSettings
import app.rx.observers.ApiSubscriber
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The wish list (bottom bar's trace tab): the titles of the member's favourite products. */
class WishListFragment : BaseFragment() {

    lateinit var list: LinearLayout
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = TorlaNixApiClient.getFavoriteList(FavoriteListQuery(AppSettings.instance.shopId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<Response<FavoriteListQuery.Data>>() {
                override fun onNext(response: Response<FavoriteListQuery.Data>) {
                    list.removeAllViews()
                    response.data?.favorite.orEmpty().filterNotNull().forEach {
                        list.addView(TextView(list.context).apply { text = it.title })
                    }
                }
            })
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
