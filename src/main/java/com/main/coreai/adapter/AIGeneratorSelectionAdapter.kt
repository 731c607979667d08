/*
 * Shows a grid of photos, each loaded center-cropped through Glide, with a selection icon chosen
 * from the shared AIGeneratorConfiguration by the photo's selected flag. setData replaces the
 * list, while reloadData redraws without replacing it. The list holds the same Photo objects the
 * caller passed, so reloadData picks up changes made to them, such as their selected flag. A tap
 * reports the row position to the registered callback. When a photo fails to load, the row shows a
 * bundled sample drawable and the photo's path is swapped for samplePicturePath.
 */
package com.main.coreai.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemPhotoBinding
import com.main.coreai.model.Photo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AIGeneratorSelectionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onTapItemListener: ((pos: Int) -> Unit)? = null
    private val aiGeneratorConfiguration: AIGeneratorConfiguration = AIGeneratorConfiguration.shared
    private val listPhoto = ArrayList<Photo>()

    /**
     * Path written into any photo whose load fails. If it is still null at that moment, the failed
     * photo's path becomes null.
     */
    internal var samplePicturePath: String? = null

    fun setData(list: ArrayList<Photo>) {
        listPhoto.clear()
        listPhoto.addAll(list)
        notifyDataSetChanged()
    }

    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((pos: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    inner class PhotoViewHolder(var binding: ItemPhotoBinding) :
        BaseHolder<ItemPhotoBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vhBinding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhotoViewHolder(vhBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = listPhoto[position]

        if (holder is PhotoViewHolder) {
            // The position is captured when the row is bound, so the callback gets the index the
            // row had at that bind.
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }

            Glide.with(context).load(photo.picturePath).apply(RequestOptions().centerCrop())
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Changes the Photo model rather than the view, so the new path stays for
                        // later binds of this photo and for any other code reading it. Returning
                        // false lets Glide go on and apply the error drawable set below.
                        photo.picturePath = samplePicturePath
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the target as
                        // usual.
                        return false
                    }
                })
                .error(R.drawable.ic_sample_photo)
                .into(holder.binding.imgPhoto)

            // An icon is set in both states, so a recycled view never keeps the selected icon of a
            // row it showed before.
            holder.binding.imgSelect.setImageDrawable(
                context.resources.getDrawable(
                    if (photo.selected) aiGeneratorConfiguration.selectionIconPhotoSelected else aiGeneratorConfiguration.selectionIconPhotoUnselect,
                    null
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return listPhoto.size
    }

    private fun getSampleImagePath(bitmapImage: Bitmap): String {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val mypath = File(directory, "artiminddddd.jpg")

        var fos: FileOutputStream? = null
        try {
            if (!mypath.exists()) {
                mypath.createNewFile()
            }
            fos = FileOutputStream(mypath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return mypath.absolutePath
    }
}
