/*
 * Shows the member's reward points in a single TextView, or a not-logged-in message when no one is
 * logged in. For a logged-in member, getPrice is called for the shop on the io scheduler, and the
 * trimmed answer is formatted into member_zone_points on the main thread. The subscription is
 * handed to addDisposable.
 */
package app.rewardpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.config.AppSettings
import com.torlanix.R
import com.torlanix.retrofit.TorlaNixApiClient
import helper.LoginHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The member's reward points. */
class RewardPointFragment : BaseFragment() {
    lateinit var pointsView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.simple_text_layout, container, false)
        pointsView = view.findViewById(R.id.simple_text)
        if (!LoginHelper.isLoggedIn()) {
            pointsView.setText(R.string.member_zone_not_logged_in)
        } else {
            // A null data field becomes an empty string, so the text shows the format with an
            // empty value. A failed call is only logged and leaves the text as it was.
            addDisposable(TorlaNixApiClient.getPrice(AppSettings.instance.shopId)
                .map { it.data?.trim().orEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pointsView.text = getString(R.string.member_zone_points, it) }, { LoginHelper.logError(it) }))
        }
        return view
    }
}
