/*
 * Renders a mixed list of count headers and work item cards from IxroRixViewHolderData submitted
 * through ListAdapter, with DiffCallback deciding which rows are moved or rebound. getItemViewType
 * maps each data kind to a type number, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it: a header gets a colored count sentence, and an item gets its text,
 * image and click listener. Item clicks go from ItemClickListener through the holder's
 * OnItemClickListener to ItemNavigator, which opens a work route only when both ids are present.
 */
package ixrorix.list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteAction
import app.startup.ColorResources
import app.startup.LayoutResources
import app.startup.SearchStrings
import app.ui.navigation.NavigationHelper
import com.torlanix.ixrorix.IxroRixItemView
import format.FormatUtils

class IxroRixAdapter :
    ListAdapter<IxroRixViewHolderData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One instance is shared by every adapter, since the callback holds no state.
         */
        val DIFF_CALLBACK = DiffCallback()
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String?, staffId: String?)
    }

    class ItemNavigator(private val parent: ViewGroup) : OnItemClickListener {
        override fun onItemClick(itemId: String?, staffId: String?) {
            // A null or blank id in either argument ends the click here, so the click does
            // nothing.
            if (itemId.isNullOrBlank() || staffId.isNullOrBlank()) {
                return
            }

            // The result is cast to RouteAction, so buildWorkRoute must return one or the click
            // throws ClassCastException.
            val actionNavigator = NavigationHelper.buildWorkRoute(itemId, staffId)
            // The context comes from the RecyclerView parent that was captured when the holder was
            // created.
            val context = parent.context

            (actionNavigator as RouteAction).navigate(context)
        }
    }

    class NoOpItemClickListener : OnItemClickListener {
        override fun onItemClick(itemId: String?, staffId: String?) {
        }
    }

    /**
     * Header rows are type 1 and item rows are type 2, and onCreateViewHolder switches on these
     * same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is IxroRixViewHolderData.CountHeader -> 1
            is IxroRixViewHolderData.IxroRixItem -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            CountHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.layout_ixrorix_list_header, parent, false)
            )
        } else if (viewType == 2) {
            // Each item holder gets its own navigator bound to this parent.
            val listener = ItemNavigator(parent = parent)
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutResources.ixrorix_item_view, parent, false)
            IxroRixItemViewHolder(view = view, listener = listener)
        } else {
            // fallback path for [onCreateViewHolder]
            val targetContext = parent.context
            val noOpItemClickListener = NoOpItemClickListener()
            val countHeaderView = IxroRixItemView(context = targetContext)
            IxroRixItemViewHolder(
                view = countHeaderView,
                listener = noOpItemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below rely on the holder class matching the item kind, which types 1 and 2
        // guarantee.
        if (holder is CountHeaderViewHolder) {
            val countHeaderViewData = item as IxroRixViewHolderData.CountHeader
            val countHeaderViewTitle = countHeaderViewData.title

            val spannedText = holder.context.getString(SearchStrings.staff_board_list_count)

            // formatArgIndices[0] is used as the offset where the title starts in the formatted
            // text, and the spans below are measured from it.
            val formatArgIndices = FormatUtils.findArgIndices(spannedText, countHeaderViewTitle)

            val textToBeSpanned =
                String.format(spannedText, countHeaderViewTitle)

            // the count is shown in red, the text around it in black
            holder.countView.text = SpannableStringBuilder(textToBeSpanned).apply {
                // For the formatted text "Found 12 works" with the title "12" at index 6, the
                // three spans cover 0 to 6 in black, 6 to 8 in red, and 8 to 14 in black.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            ColorResources.cms_color_black_20
                        )
                    ),
                    0, formatArgIndices[0],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            ColorResources.cms_color_regularRed
                        )
                    ),
                    formatArgIndices[0], formatArgIndices[0] + countHeaderViewTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            ColorResources.cms_color_black_20
                        )
                    ),
                    formatArgIndices[0] + countHeaderViewTitle.length, this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (holder is IxroRixItemViewHolder) {
            val data = item as IxroRixViewHolderData.IxroRixItem
            val ixroRixData = data.ixroRixItem
            val itemView = holder.ixroRixItemView

            // Missing fields are set to empty strings, so a recycled row doesn't keep the previous
            // item's text or image.
            itemView.setStaffName(ixroRixData.staffName ?: "")
            itemView.setBrandName(ixroRixData.brandName ?: "")
            itemView.setStaffHeight(ixroRixData.staffHeight ?: "")
            itemView.setImage(ixroRixData.images?.imageUrl ?: "")
            itemView.setTextViewGroupPadding(8f, 8f, 0f, 0f)
            // A fresh listener is attached on every bind, so a recycled view always reports the
            // item it now shows.
            itemView.setOnClickListener(ItemClickListener(holder, ixroRixData))
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<IxroRixViewHolderData>() {
        /**
         * Check if the contents are the same in the ixrorix view.
         */
        override fun areContentsTheSame(
            oldItem: IxroRixViewHolderData, newItem: IxroRixViewHolderData
        ): Boolean {
            // Entries are compared by equality, so a change in any field is rebound.
            return oldItem == newItem
        }

        /**
         * Check if the items are the same in the ixrorix view.
         */
        override fun areItemsTheSame(
            oldItem: IxroRixViewHolderData, newItem: IxroRixViewHolderData
        ): Boolean {
            // Rows of different kinds are never the same item. Within a kind, getItemId decides,
            // so any two headers match because both report -1.
            return if (oldItem is IxroRixViewHolderData.CountHeader && newItem is IxroRixViewHolderData.CountHeader) {
                oldItem.getItemId() == newItem.getItemId()
            } else if (oldItem is IxroRixViewHolderData.IxroRixItem && newItem is IxroRixViewHolderData.IxroRixItem) {
                oldItem.getItemId() == newItem.getItemId()
            } else {
                false
            }
        }
    }
}
