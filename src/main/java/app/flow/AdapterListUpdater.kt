/*
 * Replaces the folder adapter's contents with a new folder list, totals the photo counts and
 * redraws.
 */
package app.flow

import photopicker.model.Folder

class AdapterListUpdater(
    private val adapterOwner: PhotoPickerFragment
) {

    suspend fun update(list: List<Folder>) {
        // An empty list leaves the previous folders and count untouched.
        if (list.isEmpty()) return

        val adapter = adapterOwner.folderAdapter

        adapter.folders.clear()
        adapter.folders.addAll(list)

        adapter.count = adapter.folders.sumOf { it.photoCount }

        adapter.notifyDataSetChanged()
    }
}
