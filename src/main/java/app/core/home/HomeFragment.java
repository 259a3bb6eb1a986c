package app.core.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.base.BaseFragment;
import app.cms.page.CmsType;
import app.cms.page.CmsView2;
import app.cms.page.CustomPageListener;

/**
 * The home tab: the shop's CMS home page (its countdowns tick while the page is shown); with the
 * arguments ARG_TYPE and ARG_PAGE_KEY, the custom or hidden CMS page of that key, titled by the page.
 */
public class HomeFragment extends BaseFragment implements CustomPageListener {
    public static final String ARG_TYPE = "com.torlanix.cms.type";
    public static final String ARG_PAGE_KEY = "com.torlanix.cms.pageKey";

    public CmsView2 cmsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        CmsType type = CmsType.valueOf(args.getString(ARG_TYPE, CmsType.MainPage.name()));
        cmsView = new CmsView2(inflater.getContext(), type, args.getString(ARG_PAGE_KEY));
        cmsView.setCustomPageListener(this);
        if (type == CmsType.MainPage) {
            return cmsView;
        }
        // a page on its own screen: a toolbar above it for its title
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        page.addView(toolbar);
        page.addView(cmsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setupToolbar(toolbar);
        return page;
    }

    /** A custom or hidden page that can't be shown: the message, and OK leaves the page. */
    @Override
    public void onTurnBackMessage(String message) {
        new AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish()).show();
    }

    @Override
    public void setTitle(String title) {
        setActionBarTitle(title);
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
