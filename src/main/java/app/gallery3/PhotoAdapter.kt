/*
 * Feeds the picker grid from rows built by updateList: an optional camera button, a permission
 * tile while access is missing, then one row per photo, diffed through PhotoDiffCallback.
 * getItemViewType maps each row kind to one of three type constants. onCreateViewHolder picks the
 * matching holder and binding for that type, and onBindViewHolder gives photo rows their Photo.
 * Each holder is given the adapter, which exposes the selection LiveData, both callbacks, the UI
 * config and the two backgrounds.
 */
package app.gallery3

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardDetailBinding
import app.databinding2.CardItemBinding
import app.databinding2.DetailItemBinding
import photopicker.config.PhotoPickerConfig
import photopicker.model.Photo

/**
 * The picker's grid: the camera button first, the storage-permission tile while access is missing, then the photos.
 * A tap on a photo selects it; the selection is what Next hands on.
 */
class PhotoAdapter(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    config: PhotoPickerConfig,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(PhotoDiffCallback()) {

    val uiConfig = config.uiConfig
    private val showCamera = config.systemConfig.isVisibilityCamera

    /**
     * The selected photo, or null when none is selected.
     */
    val selection = MutableLiveData<Photo?>()

    /** Camera button tapped. */
    var onRetryActionCallback: (() -> Unit)? = null

    /** Storage-permission tile tapped, with its position. */
    var onItemClick: ((Int) -> Unit)? = null

    val defaultBackground: Drawable? = null
    /**
     * Stroke width is 3 dp in pixels, truncated. At density 2.75 that is 8.25, which becomes 8 px.
     * The stroke colour is the config's primary colour, and no fill is set.
     */
    val selectedBackground: Drawable = GradientDrawable().apply {
        setStroke((3 * context.resources.displayMetrics.density).toInt(), uiConfig.colors.primary)
    }

    /**
     * The camera row needs both the caller's flag and the config's. Example: withCamera true,
     * camera visible, no permission, three photos gives [ButtonItem, HeaderItem, three
     * PhotoItems], so the photos sit at positions 2 to 4.
     */
    fun updateList(items: List<Photo>, withCamera: Boolean, hasPermission: Boolean) {
        val rows = mutableListOf<ListItem>()
        if (withCamera && showCamera) rows += ButtonItem
        if (!hasPermission) rows += HeaderItem
        items.mapTo(rows) { PhotoItem(it) }
        submitList(rows)
    }

    /**
     * This when is exhaustive over the sealed ListItem, so a new row kind will not compile until
     * it gets a type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        ButtonItem -> TYPE_CAMERA
        HeaderItem -> TYPE_PERMISSION
        is PhotoItem -> TYPE_PHOTO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch takes TYPE_PHOTO.
        return when (viewType) {
            TYPE_CAMERA -> ButtonViewHolder(this, CardDetailBinding.inflate(inflater, parent, false))
            TYPE_PERMISSION -> PickerItemViewHolder(this, CardItemBinding.inflate(inflater, parent, false))
            else -> PhotoViewHolder(this, DetailItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Only photo rows read list data. The cast holds because a PhotoViewHolder is made only for
     * TYPE_PHOTO, which is returned only for PhotoItem rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ButtonViewHolder -> holder.bind()
            is PickerItemViewHolder -> holder.bind()
            is PhotoViewHolder -> holder.bindPhoto((getItem(position) as PhotoItem).photo)
        }
    }

    companion object {
        const val TYPE_CAMERA = 0
        const val TYPE_PERMISSION = 1
        const val TYPE_PHOTO = 2
    }
}
