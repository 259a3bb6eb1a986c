/*
 * Loads and shows one detail card for a work identified by two string arguments. When both
 * arguments are present and no load is running, a coroutine in the ViewModel's scope raises the
 * loading flag, asks the repo for the result and posts it to the detail LiveData. Two observers
 * react to that shared state: one rebuilds the action bar and fills the item view, or shows the
 * empty view, and the other shows or dismisses the progress dialog. The ViewModel is scoped to the
 * activity, so its state and repo outlive this fragment's view.
 */
package app.jalrirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.startup.ColorResources
import app.startup.IdResources
import app.startup.LayoutResources
import app.startup.SearchStrings
import app.branding.BrandingHelper
import app.ui.navigation.ButtonThemer
import app.core.ui.theme.TextStyleUtils
import app.ui.navigation.ThemeUtils
import progress.dialog.ProgressDialogFragment
import app.base.BaseFragment
import app.data.datamodel.ixroRixAPIModel.JalriRelResult
import com.torlanix.ixrorix.IxroRixItemView
import com.torlanix.views.TorlanixEmptyView
import kotlinx.coroutines.launch

class JalriRelFragment : BaseFragment() {
    private lateinit var rootView: View

    /**
     * Scoped to the activity, so every fragment using this ViewModel in the same activity shares
     * one instance; the factory and its new repo are used only when that instance is first
     * created.
     */
    private val viewModel: JalriRelViewModel by viewModels({ requireActivity() }) {
        JalriRelViewModelFactory(
            JalriRelRepo()
        )
    }

    /**
     * These lazy lookups read rootView, so they must not be touched before onCreateView assigns
     * it.
     */
    private val scrollView by lazy { rootView
        .findViewById<ScrollView>(IdResources.sc_staff_board_detail) }
    private val detailInfoView by lazy { rootView
        .findViewById<IxroRixItemView>(IdResources.ixrorix_detail_info) }
    private val emptyView by lazy { rootView
        .findViewById<TorlanixEmptyView>(IdResources.search_empty_img) }
    private val progressDialog by lazy { ProgressDialogFragment() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutResources.fragment_board_detail, container, false)

        val workId = arguments?.getString("com.torlanix.extra.workId")
        val primaryId = arguments?.getString("com.torlanix.extra.primaryId")
        if (workId != null && primaryId != null) {
            // Comparing with true treats a null value as not loading, and skips a second fetch
            // while one is still running in the shared ViewModel.
            if (viewModel.loading.value != true) {
                viewModel.viewModelScope.launch {
                    // A failure gives a result without detail, which shows the empty view; finally
                    // always clears loading so the progress dialog goes away.
                    try {
                        viewModel.loading.value = true
                        val detail = viewModel.repo.getJalriRel(workId = workId, primaryId = primaryId)
                        viewModel.detail.value = detail
                    } catch (_: Exception) {
                        viewModel.detail.value = JalriRelResult()
                    }
                    finally {
                        viewModel.loading.value = false
                    }
                }
            }
        }

        // Besides each new result, this also fires at once if the shared ViewModel already holds a
        // value, so the screen can fill without a new fetch.
        viewModel.detail.observe(viewLifecycleOwner) {
            val detail = it.detail
            val brandingHelper = BrandingHelper()
            ThemeUtils.isToBeConfirmedF()
            val actionBarView = brandingHelper.createActionBarCustomView(LayoutResources.actionbar_text_toggle,
                IdResources.actionbar_toggle_btn)
            brandingHelper.setDisplayMode(0)
            val title = actionBarView.findViewById<TextView>(IdResources.actionbar_shop_text)
            title.setTextColor(ButtonThemer.getInstance().getThemeColor(ThemeUtils.getSubThemeColor(),
                ColorResources.default_sub_theme_color))
            title.text = context?.getString(SearchStrings.staff_board_detail_title)
            TextStyleUtils.applyTitleStyle(title)
            if (isAdded)
                storeThemeDecor.setCustomView(actionBarView, providerHolder)

            // A null detail covers both a failed load and a response without a work.
            if (detail != null) {
                detailInfoView.setTextViewGroupPadding(16f, 16f, 0f, 16f)
                detailInfoView.setTextSizes(20f, 16f, 16f)
                detailInfoView.setImage(detail.image)
                detailInfoView.setBrandName(detail.brandName)
                detailInfoView.setStaffHeight(detail.staffHeight)
                detailInfoView.setStaffName(detail.staffName)

            } else {
                emptyView.setMarginTopWithGravityTop(70)
                emptyView.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
            }

        }

        // The progress dialog is shown with an empty tag, and is dismissed only if it is visible.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) { progressDialog.show(parentFragmentManager, "") }
            else {
                if (progressDialog.isVisible) progressDialog.dismiss()
            }
        }

        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
