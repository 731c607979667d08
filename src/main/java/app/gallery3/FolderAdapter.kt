/*
 * Lists an all-photos header at position 0, then one row per folder, and both kinds use
 * FolderViewHolder. The adapter keeps the folder list, the selected position and the header count,
 * which the view holders read when binding and update on click.
 */
package app.gallery3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListItemBinding
import photopicker.config.PhotoPickerUIConfig
import app.common.FolderController
import photopicker.model.Folder

class FolderAdapter(
    val listener: FolderController,
    val config: PhotoPickerUIConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val folders = ArrayList<Folder>()
    /**
     * Holds an adapter position, so 0 is the header and folder i sits at i + 1. It starts on the
     * header.
     */
    var selectedPosition = 0

    /**
     * Shown in the header subtitle and set from outside, not derived from the folders.
     */
    var count: Int = 0

    /**
     * The extra row is the header, so an empty folder list still shows one row.
     */
    override fun getItemCount(): Int = 1 + folders.size

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HEADER
        else -> TYPE_FOLDER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes a FolderViewHolder for every view type.
        holder as FolderViewHolder
        holder.binding.titleText.setTextColor(config.colors.textPrimary)
        holder.binding.subtitleText.setTextColor(config.colors.textPrimary)
        when (position) {
            0 -> {
                holder.bindHeader(position)
            }
            else -> {
                // Offset by one for the header: position 1 binds folders[0].
                val item = folders[position - 1]
                holder.bindFolder(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FolderViewHolder(
            this,
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {

        const val TYPE_HEADER = 0

        const val TYPE_FOLDER = 1
    }
}
