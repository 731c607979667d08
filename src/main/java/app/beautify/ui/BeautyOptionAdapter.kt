package app.beautify.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.beauty.model.BeautyModel
import app.databinding.ItemBeautifyImageBinding
import app.ui.util2.loadImageCropped
import app.ui.util2.setStyleColorText
import uiconfig.UIConfig as UiConfig

/**
 * Adapter class for displaying a list of [BeautyModel] items in a RecyclerView.
 *
 * Each item is displayed using [ItemBeautifyImageBinding], supporting selection highlighting
 * based on user choice and click handling via an external callback.
 *
 * This adapter uses [AsyncListDiffer] for efficient list updates with [DiffUtil].
 *
 */
class BeautyOptionAdapter(
    private val uiConfig: UiConfig,
) : RecyclerView.Adapter<BeautyOptionAdapter.OptionViewHolder>() {

    /** Currently selected item index */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /** Async diff handler using [DiffUtil.ItemCallback] */
    private val differ = AsyncListDiffer(this, OptionDiffCallback())

    /**
     * Callback to be invoked when a style item is clicked.
     * Should be set from outside the adapter.
     */
    var onItemClick: ((BeautyModel, Int) -> Unit)? = null

    /** Updates the style list and marks the currently selected item. */
    fun submitStyles(styles: List<BeautyModel>, selectedIndex: Int) {

        // The old index is saved before it is overwritten, so both the old and the new row get
        // redrawn.
        val previousSelected = selectedPosition
        selectedPosition = selectedIndex

        // The callback runs once currentList holds styles. If styles equals the current list, the
        // diff reports no change, so these calls alone redraw the selection colour.
        differ.submitList(styles) {
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Creates and returns a new [OptionViewHolder] with view binding inflated.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type (not used here).
     * @return A new instance of [OptionViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemBeautifyImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    /** Returns the current number of items in the list. */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int
    ) {
        // A position outside currentList binds nothing.
        val item = differ.currentList.getOrNull(position) ?: return
        holder.bind(item, position)
    }

    /**
     * ViewHolder for a style item.
     * Handles rendering, UI state (selected/unselected), and click events.
     */
    inner class OptionViewHolder(private val binding: ItemBeautifyImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a [BeautyModel] to the UI.
         * @param model The data model.
         * @param position The position in the list.
         */
        fun bind(model: BeautyModel, position: Int) = with(binding) {
            imvOption.loadImageCropped(model.thumbnail, 400, 500)

            // Only the first character is upper-cased: "smooth" becomes "Smooth". An empty name
            // stays empty.
            val modifiedName = model.name.replaceFirstChar { it.uppercase() }

            // The selection colour is decided at bind time, so a change of selection shows only
            // after the row is rebound.
            val textColor = if (position == selectedPosition) {
                uiConfig.textColors.selected
            } else {
                uiConfig.textColors.normal
            }
            tvTitleOption.setStyleColorText(uiConfig.textStyles.optionTitle, textColor, modifiedName)
            compareDivider.isActivated = model.isEnable

            // The listener reports the holder's current adapter position at click time.
            root.setOnClickListener {
                val currentPosition = bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(model, currentPosition, it)
                }
            }
        }

        /**
         * Handles item click.
         *
         * Invokes the [onItemClick] callback with the selected item and its position.
         *
         * @param model The clicked data model.
         * @param position The item position.
         * @param view The clicked view (unused).
         */
        private fun onItemClicked(model: BeautyModel, position: Int, view: View) {
            onItemClick?.invoke(model, position)
        }
    }

    private class OptionDiffCallback : DiffUtil.ItemCallback<BeautyModel>() {
        /**
         * Identity is full equality, so any field change counts as a new item and is removed and
         * reinserted. areContentsTheSame then compares only param.
         */
        override fun areItemsTheSame(oldItem: BeautyModel, newItem: BeautyModel): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BeautyModel, newItem: BeautyModel): Boolean = oldItem.param == newItem.param
    }

    companion object
}
