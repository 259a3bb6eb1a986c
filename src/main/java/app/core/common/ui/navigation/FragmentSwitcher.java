package app.core.common.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts one fragment into a container of an activity in place of what it holds. */
public class FragmentSwitcher {
    public Fragment fragment;
    public int containerId;

    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
