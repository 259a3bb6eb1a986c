package app.base;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download.CrashLogger;
import app.rx.observers.CompositeDisposableHelper;
import io.reactivex.disposables.Disposable;

/**
 * The app's base fragment: it keeps the fragment's subscriptions (disposed with the fragment) and
 * sets the host activity's title and toolbar.
 */
public class BaseFragment extends Fragment {

    /** The fragment's subscriptions; disposed in onDestroy. */
    public final CompositeDisposableHelper mCompositeDisposableHelper = new CompositeDisposableHelper();

    public void addDisposable(Disposable disposable) {
        mCompositeDisposableHelper.compositeDisposable.add(disposable);
    }

    /** Makes the toolbar the host activity's action bar. */
    public void setupToolbar(Toolbar toolbar) {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity && toolbar != null) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
    }

    public void setToolbarTitle(@StringRes int titleId) {
        setActionBarTitle(titleId);
    }

    public void setActionBarTitle(@StringRes int titleId) {
        if (isAdded()) {
            setActionBarTitle(getString(titleId));
        }
    }

    public void setActionBarTitleRes(@StringRes int titleId) {
        setActionBarTitle(titleId);
    }

    /** The title goes to the host's action bar, or to the host itself when it has none. */
    public void setActionBarTitle(CharSequence title) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    /** Records the screen the user sees in the crash log's trail. */
    public void trackScreenName(String screenName) {
        CrashLogger.getInstance().logScreen(screenName, null);
    }

    public void trackGaScreen(String screenName) {
        trackScreenName(screenName);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposableHelper.compositeDisposable.clear();
        super.onDestroy();
    }

    /** The page's title in the action bar. */
    public void setPageTitle(@StringRes int titleId) {
        setActionBarTitle(titleId);
    }

    /** Puts a page's own title view into the host's action bar (IxroRix list and detail). */
    public final app.branding.ActionBarDecor actionBarManager = new app.branding.ActionBarDecor();
    public final app.branding.ActionBarDecor storeThemeDecor = actionBarManager;

    /** The host whose action bar shows the page's title view. */
    public android.app.Activity getProviderHolder() {
        return getActivity();
    }

    /** How high the host's toolbar stands while this fragment shows (DontChange: as the host set it). */
    public app.ui.navigation.ElevationLevel getToolbarStyle() {
        return app.ui.navigation.ElevationLevel.DontChange;
    }
}
