/*
 * Shows a list of IconItem rows, each loading its image from a URL with Glide and setting a badge
 * drawable picked by the item's premium flag. The adapter owns a copy of the items: setItems
 * replaces it and redraws all rows, while refresh redraws without changing the list, for when
 * state read at bind time has changed. Clicks report the row's position to the one registered
 * listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style2.IconItem
import app.ui.base.BaseViewHolder
import app.ui.binding2.ImageItemBinding
import com.bumptech.glide.Glide
import com.main.coreai.AiGeneratorState
import imaging.ImageOptions
import res.DrawableIds

class IconAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fetched once at construction, but its values are read again on each bind, so changes to them
     * reach rows already shown only after a rebind such as refresh().
     */
    private val coreAiConfig: AiGeneratorState = AiGeneratorState.getInstance()
    private val items = ArrayList<IconItem>()
    private var clickListener: ((Int) -> Unit)? = null

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<IconItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is IconViewHolder) {
            holder.binding.root.setOnClickListener {
                // The position is captured when the row is bound, and a null listener makes the
                // click do nothing.
                clickListener?.invoke(position)
            }
             Glide.with(context)
                 .load(item.url)
                 .a(ImageOptions().centerCrop())
                 .k(DrawableIds.defaultThumbnail)
                 .into(holder.binding.avatarView)
            holder.binding.badgeImage.setImageDrawable(
                context.resources.getDrawable(
                    if (item.isPremium) coreAiConfig.width else coreAiConfig.height,
                    null
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return IconViewHolder(binding)
    }

    inner class IconViewHolder(
        val binding: ImageItemBinding
    ) : BaseViewHolder(binding)
}
