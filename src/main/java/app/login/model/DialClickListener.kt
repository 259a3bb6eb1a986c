/*
 * Handles a tap on the dial-to-verify button. It logs an analytics event and then either opens the
 * phone dialer on the fragment's dial number or, when no dialer exists, shows a dialog. That
 * dialog's confirm button asks the presenter to confirm the verification directly, and its cancel
 * button only dismisses it.
 */
package app.login.model

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ui.navigation.NavigationHelper
import com.torlanix.R

class DialClickListener(val fragment: LoginChecksumFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.analyticsTracker.trackEvent(
            fragment.getString(R.string.ga_event_category_login_reg),
            fragment.getString(R.string.ga_event_action_btn),
            fragment.getString(R.string.ga_label_dial_verify)
        )
        val context: Context = fragment.mActivity
        // A bare dial intent is resolved first to learn whether any dialer exists. The presenter's
        // dialed flag is set only on this path.
        if (context.packageManager.resolveActivity(Intent(Intent.ACTION_DIAL), PackageManager.MATCH_DEFAULT_ONLY) != null) {
            fragment.presenter.dialed = true
            val dialPhone = fragment.mDialPhone
            val activity = fragment.activity!!
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // A number already holding "tel:" is parsed as it is; otherwise the scheme is
            // prefixed, so 12345 becomes tel:12345.
            dialIntent.data = if (dialPhone.toString().contains("tel:")) Uri.parse(dialPhone.toString()) else Uri.parse("tel:$dialPhone")
            // The concrete intent is resolved again, and a toast replaces the dialer when nothing
            // handles it.
            if (activity.packageManager.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(dialIntent)
            } else {
                val message = activity.getString(R.string.no_dialing_function_message)
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
            }
            NavigationHelper.hideKeyboard(fragment.mActivity, fragment.mEtChecksum)
        } else {
            NavigationHelper.showDialog(
                    context,
                    "",
                    fragment.getString(R.string.login_checksum_verify_tip_without_dial, fragment.mDialPhone),
                    context.getString(R.string.login_checksum_verify_completed),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        fragment.presenter.confirmPhoneVerify()
                    },
                    context.getString(R.string.login_checksum_verify_cancel),
                    DismissListener,
                    null
            )
        }
    }

    /**
     * Single shared listener for the cancel button.
     */
    object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
