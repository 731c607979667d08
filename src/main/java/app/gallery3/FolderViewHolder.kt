/*
 * Binds folder rows and the header row. On click it hides the folder list and starts loading only
 * when the tapped row differs from the adapter's selectedPosition. The comparison reads
 * selectedPosition before it is overwritten.
 */
package app.gallery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import photopicker.R
import photopicker.model.Folder

/**
 * RecyclerView ViewHolder that binds [Folder] data to the item template.
 */
class FolderViewHolder(
    val adapter: FolderAdapter,
    val binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindFolder(folder: Folder, position: Int) {
        // Loads the folder's cover into the icon, cropped to fill it.
        Glide.with(binding.root.context)
            .load(folder.coverFilePath)
            .apply(RequestOptions().centerCrop())
            .into(binding.iconImage)
        binding.titleText.text = folder.name
        binding.subtitleText.text = "(${folder.photoCount})"
        // The position is captured at bind time and later compared with the adapter's
        // selectedPosition.
        binding.root.setOnClickListener {
            onFolderClick(adapter, position, folder, it)
        }

    }

    fun bindHeader(position: Int) {
        binding.titleText.setText(R.string.all_photos)
        // The header borrows the first folder's cover. With no folders the icon is not set here.
        if (adapter.folders.isNotEmpty()) {
            Glide.with(binding.root.context)
                .load(adapter.folders[0].coverFilePath)
                .apply(RequestOptions().centerCrop())
                .into(binding.iconImage)
        }
        // Uses the adapter's count, not a sum of the folders' photo counts.
        binding.subtitleText.text = "(${adapter.count})"
        binding.root.setOnClickListener {
            onHeaderClick(adapter, position, this, it)
        }
    }

    companion object {

        fun onFolderClick(adapter: FolderAdapter, position: Int, folder: Folder, view: View) {
            val previousPosition = adapter.selectedPosition

            // Tapping the selected row again only hides the list. For example, if selectedPosition
            // is 2 and the tap is at 2, nothing reloads.
            val isSameSelection = previousPosition == position
            val fragment = adapter.listener.fragment
            fragment.setFolderListVisible(false)
            if (!isSameSelection) {
                fragment.binding?.tvFolderName?.text = folder.name
                fragment.startLoadingFor(folder.id)
            }
            // Set after the comparison, so the next click compares against this row.
            adapter.selectedPosition = position
        }

        fun onHeaderClick(adapter: FolderAdapter, position: Int, holder: FolderViewHolder, view: View) {
            val previousPosition = adapter.selectedPosition

            val isSameSelection = previousPosition == position
            // The name comes from the header title that bindHeader set.
            val folderName = holder.binding.titleText.text.toString()
            val fragment = adapter.listener.fragment
            fragment.setFolderListVisible(false)
            if (!isSameSelection) {
                // A null folder id stands for all photos.
                fragment.startLoadingFor(null)
                fragment.binding?.tvFolderName?.text = folderName
            }
            adapter.selectedPosition = position
        }
    }
}
