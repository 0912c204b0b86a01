/*
 * Feeds a RecyclerView with one row per ServerListItem, showing a selection marker on the row
 * whose position equals activeServerPosition and passing the tapped row's position to onClick.
 * Assigning either items or activeServerPosition rebinds every row through notifyDataSetChanged,
 * so callers just replace the list or the position. Every view type is inflated from the same
 * server_list_item layout.
 */
package com.melsalia.gooseandroid.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.ui.adapter.ServerListItem

class ServersAdapter(
    val context: Context, val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ServersAdapter.ViewHolder>() {

    private var ITEM_TYPE_SERVER = 0

    /**
     * A null value means no row shows the marker; any new value redraws all rows so the old marker
     * is cleared.
     */
    var activeServerPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val ITEM_TYPE_SIMPLE_SERVER = 1

    var items: List<ServerListItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            ITEM_TYPE_SERVER
        } else {
            ITEM_TYPE_SIMPLE_SERVER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.server_list_item, parent, false)
        return ViewHolder(
            view
        )
    }

    /**
     * The click handler captures the position used for this bind, so onClick receives the index
     * into items that the row currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            server = items[position],
            selected = position == activeServerPosition,
            handler = { onClick(position) })
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(server: ServerListItem, selected: Boolean, handler: () -> Unit) {

            // The listener is set again on every bind, so a recycled view never reports the
            // position of the row it showed before.
            this.view.setOnClickListener { handler() }
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // selection changes.
            this.view.findViewById<View>(R.id.server_selected_image).visibility =
                if (selected) View.VISIBLE else View.INVISIBLE
            this.view.findViewById<TextView>(R.id.server_location_country).text = server.name
            this.view.findViewById<TextView>(R.id.server_features_text).text = server.featuresText
        }
    }
}
