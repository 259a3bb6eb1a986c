/*
 * Handles the result of a user-scope check for a member-level promotion by showing a dialog on the
 * presenter's fragment. For a logged-in user, a dialog appears only when the scopes don't match;
 * it offers the promotion list or a plain close. When the scopes match, nothing happens. For a
 * guest, the basket's login area is made visible, and a dialog naming the member level is shown
 * whose single button only dismisses it.
 */
package app.promotion.cart

import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.module.promotion.R
import app.ui.navigation.NavigationHelper
import helper.LoginHelper

class MemberLevelDialogHandler(
    private val presenter: PromotionCartPresenter,
    private val memberLevel: String
) : Function1<PromotionEngineIsMatchedUserScopesReturnCode, Unit> {
    override fun invoke(codeWrapper: PromotionEngineIsMatchedUserScopesReturnCode) {
        presenter.fragment.run {
            if (LoginHelper.isLoggedIn()) {
                if (!codeWrapper.data.isMatchedUserScopes) {
                    NavigationHelper.showAlertDialogCancelable(
                        requireContext(),
                        getString(R.string.promotion_dialog_title),
                        getString(R.string.promotion_dialog_message_not_match_member_level, memberLevel),
                        getString(R.string.promotion_dialog_btn_go_to_promotion_list),
                        PromotionListClickListener(this),
                        getString(R.string.promotion_dialog_close_btn_not_match_member_level),
                        DismissDialogClickListener,
                        false,
                        null
                    )
                }
            } else {
                // In the guest branch codeWrapper.data is never read; the login state alone
                // decides what is shown.
                basketLayout.setBasketLoginVisibility(true)
                NavigationHelper.showAlertDialogCancelable(
                    requireContext(),
                    getString(R.string.promotion_dialog_title),
                    getString(
                        R.string.promotion_dialog_message_for_member_activity,
                        memberLevel
                    ),
                    getString(R.string.btn_label_sku_add_to_promote_detail_basket),
                    DismissDialogClickListener,
                    null,
                    null,
                    false,
                    null
                )
            }
        }
    }
}
