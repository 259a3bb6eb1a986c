/*
 * Base class for the login screens. It keeps the attaching activity as a FragmentActivity for
 * subclasses that show dialogs or hide the keyboard, and it sends fragment changes through the
 * shared login navigator singleton. When the options menu is built and the toolbar state holds a
 * marker, it resets the navigation icon to the common back icon. On stop, it forwards onStop to
 * the lifecycle manager's observer, but only when the login tracker holds a step listener.
 */
package app.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;
import app.lifecycle.manager.LifecycleManager;
import app.login.LoginStepHandler;
import app.login.UIToolBarProvider;
import app.login.loading.Marker;
import e.a.a.b.logincoupon.LoginStepListener;
import app.login.state.LoginNavigator;
import app.login.manager.LoginTracker;
import app.login.state.ToolbarState;
import app.startup.SearchStrings;

public class LoginBaseFragment extends BaseFragment {

    public FragmentActivity activity;

    public void showFragment(Fragment fragment2) {
        LoginNavigator.getInstance().show(fragment2, null);
    }

    /**
     * Has no behaviour of its own and delegates to showFragment, so overriding showFragment
     * changes both.
     */
    public void switchFragment(Fragment fragment) {
        showFragment(fragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a FragmentActivity host; subclasses rely on this field being set from
        // attach onward.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        ToolbarState state = ToolbarState.getInstance();
        Marker marker = state.marker;
        if (null != marker) {
            // Set to default icon for Activity
            ((UIToolBarProvider) marker).setNavigationIcon(SearchStrings.icon_common_back);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        LoginStepListener loginListener = LoginTracker.getInstance().providerHolder;
        // Without a registered step listener the lifecycle observer is not told about the stop.
        if (null != loginListener) {
            LoginStepHandler stepHandler = (LoginStepHandler) loginListener;
            LifecycleManager.getInstance().observer.onStop();
        }
    }
}
