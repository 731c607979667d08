/*
 * Gives DiffUtil its identity rules: any header matches any header, any button matches any button,
 * and photos match by id. Contents of matched items are then compared with equals.
 */
package app.gallery3

import androidx.recyclerview.widget.DiffUtil

class PhotoDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem is HeaderItem && newItem is HeaderItem ||
                oldItem is ButtonItem && newItem is ButtonItem ||
                oldItem is PhotoItem && newItem is PhotoItem && oldItem.photo.id == newItem.photo.id
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
