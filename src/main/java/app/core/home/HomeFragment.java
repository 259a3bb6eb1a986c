package app.core.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.cms.page.CmsType;
import app.cms.page.CmsView2;

/** The home tab: the shop's CMS home page (its countdowns tick while the page is shown). */
public class HomeFragment extends BaseFragment {
    public CmsView2 cmsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cmsView = new CmsView2(inflater.getContext(), CmsType.MainPage, null);
        return cmsView;
    }

    @Override
    public void onResume() {
        super.onResume();
        cmsView.startAutoRefresh();
    }

    @Override
    public void onPause() {
        cmsView.stopAutoRefresh();
        super.onPause();
    }
}
