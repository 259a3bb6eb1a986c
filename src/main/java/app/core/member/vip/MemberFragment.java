package app.core.member.vip;

import app.base.BaseFragment;

/** A top-level tab of the main screen (the member zone); back from it starts the exit countdown. */
public class MemberFragment extends BaseFragment {
}
