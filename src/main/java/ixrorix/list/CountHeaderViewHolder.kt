/*
 * Holds the header row's count TextView, looked up once by id, and the row's context, which the
 * adapter uses for strings and colors.
 */
package ixrorix.list

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.startup.IdResources

class CountHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val countView: TextView = itemView.findViewById(IdResources.tv_board_list_header)

    val context: Context = itemView.context
}
