/*
 * Shows style thumbnails in a RecyclerView and tracks which one is highlighted. setStyles replaces
 * the backing list. Selection is kept three ways, by position, by item and by id, and a row is
 * highlighted when any one of them matches. selectPosition and selectById update these markers and
 * refresh the affected rows. Clicks go to onStyleClick unless setClickEnabled has turned them off.
 */
package ui.styles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThumbnailBinding
import stylemodel.StyleItem
import com.bumptech.glide.Glide
import sdk.init.StyleColors
import sdk.init.StyleDrawables

class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    private var selectedStyle: StyleItem? = null
    private val styles = mutableListOf<StyleItem>()
    var onStyleClick: ((StyleItem, Int) -> Unit)? = null
        @JvmName("assignOnStyleClick") private set
    /**
     * -1 means no row is selected by position.
     */
    var selectedPosition: Int = -1
        private set
    var isClickEnabled: Boolean = true
        @JvmName("assignClickEnabled") private set
    /**
     * Set only through setSelectedStyleId, and selectPosition resets it to null.
     */
    private var selectedStyleId: String? = null

    companion object

    /**
     * Returns -1 when no item has a matching id.
     */
    fun indexOfStyle(id: String?): Int {
        return styles.indexOfFirst { it.id == id }
    }

    override fun getItemCount(): Int = styles.size

    inner class StyleViewHolder(private val binding: ThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(styleItem: StyleItem, position: Int) = with(binding) {
            nameText.apply {
                text = styleItem.displayName
                isSelected = true
            }

            // Loads the thumbnail at a fixed 221x300 size.
            Glide.with(root)
                .load(styleItem.thumbnail)
                .k(sdk.init.StyleDrawables.thumbnailPlaceholder)
                .b0(sdk.init.StyleDrawables.thumbnailPlaceholder)
                .override(221, 300)
                .into(thumbnailImage)

            // Highlighted when it matches the selected position, the selected item or the selected id.
            nameText.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (selectedPosition == position || styleItem == selectedStyle || styleItem.id == selectedStyleId)
                        StyleColors.selected
                    else
                        StyleColors.unselected
                )
            )

            root.setOnClickListener {
                // A disabled adapter still binds and highlights rows, but it drops the click.
                if (!isClickEnabled) return@setOnClickListener

                // Passes the position captured at the last bind of this row.
                onStyleClick?.invoke(styleItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }

    fun setStyles(data: List<StyleItem>) {
        styles.clear()
        styles.addAll(data)
        notifyDataSetChanged()
    }

    fun setClickEnabled(enabled: Boolean) {
        isClickEnabled = enabled
    }

    fun setSelectedStyleId(id: String?) {
        selectedStyleId = id
        notifyDataSetChanged()
    }

    fun setOnStyleClick(listener: ((StyleItem, Int) -> Unit)?) {
        onStyleClick = listener
    }

    fun clearSelection() {
        val previousPosition = selectedPosition
        // Does nothing when no position is selected, so an id set only through setSelectedStyleId
        // survives this call.
        if (previousPosition == -1) return

        selectedPosition = -1
        selectedStyle = null
        // This also refreshes every row, not only the one at previousPosition.
        setSelectedStyleId(null)
        notifyItemChanged(previousPosition)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(styles[position], position)
    }

    fun selectPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
        if (previousPosition == -1) {
            // With no previous position, an item kept only in selectedStyle may still be
            // highlighted, so its row is found by lookup and refreshed.
            selectedStyle?.let { notifyItemChanged(styles.indexOf(it)) }
        }
        setSelectedStyleId(null)
        // Stays null for -1 or an index out of range. For example, with 3 styles,
        // selectPosition(5) stores 5, but selectedStyle becomes null.
        selectedStyle = if (position == -1 || position >= styles.size) null else styles[position]
    }

    fun selectById(id: String?) {
        // A null id clears all three selection markers.
        if (id == null) {
            clearSelection()
            selectedStyle = null
            setSelectedStyleId(null)
            return
        }
        val index = styles.indexOfFirst { it.id == id }
        // An unknown id leaves the current selection unchanged.
        if (index != -1) {
            selectPosition(index)
            selectedStyle = styles[index]
        }
    }
}
