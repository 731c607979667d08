package vsl.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows have stable ids, made from each row's key.
 */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    init {
        setHasStableIds(true)
    }

    abstract fun getItemKey(position: Int): String

    override fun getItemId(position: Int): Long = getItemKey(position).hashCode().toLong()
}
