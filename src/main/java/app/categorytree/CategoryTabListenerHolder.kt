/*
 * Builds a plain RecyclerView of TextView rows from the given wrappers and keeps the open-group
 * and selection state inside the adapter. rows is rebuilt on every read from groups, config and
 * openGroups, so getItemCount and each bind see the same flattening. Opening a group goes to the
 * holder's listener and choosing a category goes to the adapter's own listener; if either is null,
 * that tap does nothing.
 */
package app.categorytree

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.tree.listener.CategoryTreeListener
import app.categorytree.wrapper.CategoryViewItem
import app.categorytree.wrapper.CategoryWrapper
import app.ui.navigation.NavigationHelper

/**
 * A category tree: the top categories, each followed by its sub-categories when the group is open
 * (all groups are open when config.isExpanded). A tap on a group that is closed opens it
 * (listener.onGroupClick); a tap on any other row chooses that category (treeAdapter.listener).
 */
class CategoryTabListenerHolder(context: Context, data: List<CategoryWrapper>, private val showCount: Boolean) {

    class Config {
        var isExpanded = false
    }

    val config = Config()
    var listener: CategoryTreeListener? = null
    val treeAdapter = TreeAdapter(data)
    val view: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = treeAdapter
    }

    inner class TreeAdapter(private val groups: List<CategoryWrapper>) : RecyclerView.Adapter<TreeAdapter.RowHolder>() {
        var listener: CategoryTreeListener? = null
        private val openGroups = HashSet<Int>()

        /**
         * Recomputed on each access. For example, groups A (open, two children) and B (closed)
         * give the rows A, a1, a2, B with depths 0, 1, 1, 0, which is four rows.
         */
        private val rows: List<Pair<CategoryWrapper, Int>>
            get() = groups.flatMap { group ->
                val children = group.category.childList.orEmpty()
                // openGroups holds category ids and is only ever added to, so a group stays open
                // once opened.
                val open = config.isExpanded || openGroups.contains(group.category.categoryId)
                listOf(group to 0) + (if (open) children.map { CategoryViewItem(it) to 1 } else emptyList())
            }

        inner class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RowHolder(text)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val (wrapper, depth) = rows[position]
            val metrics = holder.text.resources.displayMetrics
            val space = NavigationHelper.dpToPx(16f, metrics)
            // The indent grows with depth: 16dp on the left for a group and 32dp for a child, with
            // 8dp above and below.
            holder.text.setPadding(space * (depth + 1), space / 2, space, space / 2)
            holder.text.text = if (showCount) "${wrapper.category.name} (${wrapper.category.count})" else wrapper.category.name
            holder.text.setOnClickListener {
                // Read at tap time, because a position bound earlier goes stale after
                // notifyDataSetChanged.
                val at = holder.bindingAdapterPosition
                // add runs last and only when the other checks pass, and it returns false for an
                // id already present. So a second tap on an open group, a tap on a group without
                // children, or any tap while isExpanded chooses the category instead.
                val isClosedGroup = depth == 0 && !config.isExpanded && !wrapper.category.childList.isNullOrEmpty() &&
                        openGroups.add(wrapper.category.categoryId)
                if (isClosedGroup) {
                    notifyDataSetChanged()
                    this@CategoryTabListenerHolder.listener?.onGroupClick(at)
                } else {
                    // This is the adapter's own listener field, which shadows the holder's
                    // listener used for onGroupClick.
                    listener?.onCategorySelected(wrapper, at)
                }
            }
            holder.text.setTypeface(null, if (wrapper.category.categoryId == selectedCategoryId) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }

        /** The chosen category's row is shown selected. */
        var selectedCategoryId = -1
            private set

        /**
         * Rebinds every row, because the position of the previously selected row is not tracked.
         */
        fun setSelectedCategoryId(categoryId: Int) {
            selectedCategoryId = categoryId
            notifyDataSetChanged()
        }
    }
}
