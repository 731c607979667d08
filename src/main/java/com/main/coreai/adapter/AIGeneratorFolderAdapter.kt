/*
 * Shows image folders in a RecyclerView, each row with a center-cropped cover picture loaded by
 * Glide, the folder name and a bracketed picture count. Callers replace the whole list through
 * setData and register a tap callback that receives the row position.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemFolderBinding
import com.main.coreai.model.ImageFolder

class AIGeneratorFolderAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable so rows can bind before a callback is set; taps then do nothing.
     */
    private var onTapItemListener: ((pos: Int) -> Unit)? = null

    private val listFolder = ArrayList<ImageFolder>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until setData runs again.
     */
    fun setData(list: ArrayList<ImageFolder>) {
        listFolder.clear()
        listFolder.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((pos: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    inner class FolderViewHolder(var binding: ItemFolderBinding) :
        BaseHolder<ItemFolderBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vhBinding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return FolderViewHolder(vhBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = listFolder[position]

        if (holder is FolderViewHolder) {
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }

            Glide.with(context).load(folder.firstPic).apply(RequestOptions().centerCrop())
                .into(holder.binding.imgPhoto)

            holder.binding.tvFolderName.setText(folder.folderName)

            // A folder with 12 pictures shows " (12)"; the leading space lets the count sit after
            // the name.
            holder.binding.tvPhotoCount.setText(" (${folder.numberOfPics})")
        }
    }

    override fun getItemCount(): Int {
        return listFolder.size
    }
}
