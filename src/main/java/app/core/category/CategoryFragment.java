package app.core.category;

import app.base.BaseFragment;

/** A top-level tab of the main screen (the shop's categories); back from it starts the exit countdown. */
public class CategoryFragment extends BaseFragment {
}
