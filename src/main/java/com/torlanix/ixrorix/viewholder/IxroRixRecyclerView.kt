/*
 * A RecyclerView that installs IxroRixScrollListener on itself when constructed and swaps in
 * IxroRixSpanSizeLookup whenever a GridLayoutManager is attached, while tabBarHolder carries a tab
 * bar layout that setTabBar stores for other code to reach.
 */
package com.torlanix.ixrorix.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.main.search.category.TabBarHolder
import ixrorix.list.IxroRixScrollListener

class IxroRixRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    /**
     * Starts as an empty holder; setTabBar only replaces the holder's tabBar, never the holder
     * itself.
     */
    var tabBarHolder: TabBarHolder = TabBarHolder()

    init {
        setOnScrollListener(IxroRixScrollListener(this, context))
    }

    /**
     * Any GridLayoutManager set here gets IxroRixSpanSizeLookup, replacing its own lookup;
     * other layout managers are used unchanged.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is GridLayoutManager) {
            layout.spanSizeLookup = IxroRixSpanSizeLookup()
        }
    }

    fun setTabBar(tabBar: LinearLayout?) {
        tabBarHolder.tabBar = tabBar
    }

}
