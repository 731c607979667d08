package app.ui.adapter

import app.model3.Labeled

/**
 * Told which item of an [ItemListAdapter] was tapped.
 */
fun interface OnItemClickListener {
    fun onItemClick(item: Labeled)
}
