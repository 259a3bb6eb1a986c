/*
 * A screen for choosing the language of notification emails. onActivityCreated sets the title and
 * a close icon on the activity's toolbar, and onCreateView inflates the layout. onViewCreated then
 * fills a RadioGroup with one button per language from CurrencyUtils, checks the current one and
 * only then attaches LangCheckedListener. The stores and the disposable helper are lazy, so they
 * are built on first use, when a context exists. Requests added to the composite are cleared in
 * onDetach.
 */
package e.a.notifylang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import app.core.R
import app.analytics.EventTracker
import app.rx.observers.CompositeDisposableHelper
import app.base.BaseFragment
import app.download.CurrencyUtils
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.core.setting.EmailNotificationStore
import app.core.setting.LanguageDataSource
import app.core.setting.LanguageStore

/**
 * 通知郵件語言設定
 */
class SwitchLangFragment : BaseFragment() {
    internal val languageStore by lazy { LanguageStore(context) }

    val emailNotificationStore by lazy { EmailNotificationStore(LanguageDataSource(context, languageStore)) }

    val disposables by lazy { CompositeDisposableHelper() }

    /**
     * Both lateinit views are assigned in onCreateView and onViewCreated; reading either one
     * earlier throws.
     */
    lateinit private var radioGroup: RadioGroup

    lateinit private var viewGroup: ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setActionBarTitle(this.getString(R.string.actionbar_title_switch_lang))
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        val navigationIcon = NavigationHelper.buildIconStateDrawable(context, null,
                R.string.icon_common_close,
                null,
                null,
                ButtonThemer.getInstance().getThemedDrawable(ThemeUtils.getThemeColor(), R.color.default_sub_theme_color))
        toolbar?.navigationIcon = navigationIcon
        toolbar?.setNavigationOnClickListener(CouponDetailPresenter(this))
        this._setupToolbar(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field because onViewCreated looks up the group in it and uses it as the parent
        // when inflating buttons.
        viewGroup = inflater.inflate(R.layout.switch_lang_fragment, container, false) as ViewGroup
        return viewGroup
    }

    override fun onDetach() {
        super.onDetach()
        // clear disposes pending update requests, so UpdateEmailObserver gets no result once the
        // fragment is detached.
        disposables.compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackView(this.getString(R.string.fa_view_type_switch_notification_language), this.getString(R.string.actionbar_title_switch_lang), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        radioGroup = viewGroup.findViewById(R.id.switch_lang_radio_group)
        val switchLanguages = CurrencyUtils.getSwitchLanguages(context)
        switchLanguages.forEach {
            // The parent is passed only for layout params; with attachToRoot false, addView below
            // is what attaches the button.
            val radioButton = LayoutInflater.from(this.context).inflate(R.layout.switch_lang_radio_option, viewGroup, false) as RadioButton
            radioButton.text = it.value["display"]
            // The map key, such as a language code, becomes the tag that LangCheckedListener reads
            // back and stores.
            radioButton.tag = it.key
            radioGroup.addView(radioButton)
            if (it.key == languageStore.currentLanguage) {
                // check runs after addView, so the group has given an id by then to a button that
                // had none.
                radioGroup.check(radioButton.id)
            }
        }
        // The listener is attached after the loop, so the initial check above does not fire it and
        // resend the setting.
        radioGroup.setOnCheckedChangeListener(LangCheckedListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
