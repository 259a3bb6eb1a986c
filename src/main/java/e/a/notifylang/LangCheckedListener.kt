/*
 * Handles a language choice in SwitchLangFragment. When the picked language differs from the
 * stored one, it saves it, calls notifyChanged, logs an analytics event and, if email notification
 * data exists, sends the updated setting to the server. UpdateEmailObserver receives the request's
 * result. Its disposable joins the fragment's composite, so it is cleared when the fragment
 * detaches.
 */
package e.a.notifylang

import android.widget.RadioButton
import android.widget.RadioGroup
import app.core.R
import app.analytics.EventTracker
import app.config.AppSettings
import app.download.CurrencyUtils
import app.tools.rx.ext.composeFlowable
import com.torlanix.retrofit.TorlaNixApiClient

internal class LangCheckedListener constructor(val fragment: SwitchLangFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedRadioButtonId: Int) {
        // RadioGroup passes -1 when the selection is cleared, so nothing is saved then.
        if (checkedRadioButtonId > -1) {
            val checkedRadioButton: RadioButton = radioGroup.findViewById(checkedRadioButtonId)
            // The tag holds the language key that the fragment set on each button when it built
            // the group.
            val lang = checkedRadioButton.tag as String
            // The context check matters because getString and the display-name lookup below need
            // an attached fragment.
            if (lang != fragment.languageStore.currentLanguage && fragment.context != null) {
                val languageStore = fragment.languageStore
                // commit writes synchronously, so the new value is stored before notifyChanged
                // runs with the same key.
                languageStore.prefs.edit().putString("com.torlanix.email.lang.type", lang).commit()
                languageStore.notifyChanged("com.torlanix.email.lang.type", languageStore.prefs)
                EventTracker.trackSelectContent(fragment.getString(R.string.fa_view_type_switch_notification_language), lang, CurrencyUtils.getLanguageDisplayName(fragment.context, lang), fragment.getString(R.string.fa_view_type_switch_notification_language))
                val data = fragment.emailNotificationStore.getData()

                if (data != null) {
                    val maxItemCount = AppSettings.instance.getMaxItemCount()
                    val updateEmail = TorlaNixApiClient.instance.mailSettingService.updateEmailNotificationSetting(maxItemCount, data)
                    val observer = updateEmail.composeFlowable().subscribeWith(UpdateEmailObserver(fragment))
                    fragment.disposables.compositeDisposable.add(observer)
                }
            }
        }
    }
}
