package app.beautify.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beauty.model.ToolsBeautyModel
import app.click.setOnDebouncedClickListener
import app.databinding.TwoImageTextBinding
import app.ui.util2.setStyleAndText
import com.elrino.artimindchatbox.R
import uiconfig.UIConfig as UiConfig

/**
 * Adapter that displays a list of [ToolsBeautyModel] items
 * and exposes click callbacks to handle user interactions.
 */
class BeautyToolAdapter(
    private val uiConfig: UiConfig,
) : RecyclerView.Adapter<BeautyToolAdapter.ToolViewHolder>() {

    private val tools = mutableListOf<ToolsBeautyModel>()

    /**
     * This defaults to a no-op, so clicks before assignment are ignored rather than failing on
     * null.
     */
    var onToolClick: (ToolsBeautyModel) -> Unit = { /* no-op by default */ }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = TwoImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolViewHolder(binding)
    }

    /**
     * Updates the internal list and refreshes the RecyclerView.
     * @param data New list of beauty tools to display.
     */
    fun submitTools(data: List<ToolsBeautyModel>) {
        tools.clear()
        tools.addAll(data)
        // The whole list is replaced without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        // The first item always gets a start padding; the others only when the list has more than 4 tools
        val paddingStart = if (position != 0 && tools.size <= 4) {
            0
        } else {
            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.tool_item_padding_start)
        }
        // Padding is set before the null check, so a recycled view never keeps stale padding. Top,
        // end and bottom padding are forced to 0.
        holder.itemView.setPadding(paddingStart, 0, 0, 0)
        val tool = tools.getOrNull(position) ?: return
        holder.bind(tool)
    }

    /**
     * Holds references to UI components and binds a single [ToolsBeautyModel] item.
     */
    inner class ToolViewHolder(private val binding: TwoImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds tool data to views and attaches click listener.
         * @param item The model object containing title, icons, and interaction data.
         */
        fun bind(item: ToolsBeautyModel) {

            binding.apply {
                secondImage.setImageResource(item.thumbResId)
                titleText.setStyleAndText(
                    uiConfig.textStyles.toolTitle,
                    uiConfig.textColors.normal,
                    item.title
                )

                if (item.isEdited) {
                    firstImage.setImageResource(uiConfig.icons.iconBadgeEdit)
                } else {
                    // Resource 0 clears the image, so a recycled row does not keep the edited
                    // icon.
                    firstImage.setImageResource(0)
                }

                // Binding again replaces the previous listener, so a recycled row reports only its
                // current tool.
                root.setOnDebouncedClickListener { onToolClicked(item, it) }
            }
        }

        /**
         * Handles tool item clicks.
         *
         * Invokes the [onToolClick] callback with the selected [ToolsBeautyModel].
         * @param item The tool associated with the clicked item.
         * @param view The clicked view.
         */
        private fun onToolClicked(item: ToolsBeautyModel, view: View) {
            onToolClick(item)
        }

    }
}
