package app.login.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.models.ThirdPartyLoginEvent;

import app.api.ApiHolder;
import app.login.BannerImageHostImpl;
import app.login.LinkNavigatorImpl;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.manager.LoginCompletionHandler;
import app.login.manager.LoginNavHolder;
import app.login.manager.LoginTracker;
import app.login.presenter.LoginPresenterImpl;
import app.login.presenter.LoginViewImpl;
import app.login.presenter.MemberSettings;
import app.main.modules.login.layout;
import app.rx.observers.CompositeDisposableHelper;
import de.greenrobot.event.EventBus;
import e.a.a.b.login.country.CountryCodePresenter;
import e.a.a.b.login.country.CountryIdHolder;

/**
 * The login main screen (J45): phone number with its country code, the login/register, Facebook and
 * shop-account buttons, the banner and the member-rights/privacy links. LoginPresenterImpl drives it.
 */
public class LoginMainFragment extends LoginBaseFragment {

    /** The login banner was tapped. */
    public interface BannerClickListener {
        void onBannerClick(LayoutTemplateData banner);
    }

    public LoginPresenterImpl presenter;

    public LoginViewImpl loginView;

    private final CompositeDisposableHelper requests = new CompositeDisposableHelper();

    /** The presenter registered on the event bus. */
    private static LoginPresenterImpl registered;

    /** Opened from the SSO link (ThirdPartyAuth) and not yet signed in with its token. */
    private boolean ssoLinkPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout.login_main_fragment, container, false);
        LoginMainActivity host = (LoginMainActivity) requireActivity();
        int shopId = AppContextHolder.getInstance().getShopId();
        CountryCodePresenter countryPicker = new CountryCodePresenter(requests, new CountryIdHolder(shopId));
        presenter = new LoginPresenterImpl(host, shopId, AppContextHolder.getInstance(), this,
                LoginTracker.getInstance(), new LoginCompletionHandler(new LinkNavigatorImpl(host)),
                LoadingController.getInstance(), "Mobile", new BannerOpener(host), requests,
                new MemberSettings(shopId), countryPicker, new ApiHolder(), host.facebookCallbackHolder);
        loginView = new LoginViewImpl(host, view, new LoginNavHolder(new BannerImageHostImpl(host)), presenter);
        presenter.attachView(loginView);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ssoLinkPending = savedInstanceState == null
                && "ThirdPartyAuth".equals(requireActivity().getIntent().getStringExtra("com.torlanix.login.from"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // one login page's presenter takes the bus's login events: the newest one (the navigator is its activity)
        if (registered != null && registered != presenter && EventBus.getDefault().isRegistered(registered)) {
            EventBus.getDefault().unregister(registered);
        }
        registered = presenter;
        if (ssoLinkPending) {
            // handed to the presenter while none is registered: the event it posts on reaches no presenter again
            ssoLinkPending = false;
            presenter.onEventMainThread(new ThirdPartyLoginEvent());
        }
        // ContentDirectToEvent (login flow finished) and ThirdPartyLoginEvent reach the presenter, also
        // while a later login step (password, verify code) stands over this page: until it is destroyed.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(presenter);
        if (registered == presenter) {
            registered = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.compositeDisposable.clear();
    }

    /** Opens the banner's link. */
    static class BannerOpener implements BannerClickListener {

        private final LoginMainActivity activity;

        BannerOpener(LoginMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBannerClick(LayoutTemplateData banner) {
            if (banner.linkUrl != null && !banner.linkUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.linkUrl)));
            }
        }
    }
}
