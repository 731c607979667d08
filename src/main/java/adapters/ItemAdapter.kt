/*
 * Shows style items as rounded cards, each with a title, a thumbnail, a new badge, and either a
 * trials-left caption or a VIP icon. Callers push a list through setItems and a position callback
 * through setOnItemClickListener. Every bind reads the item and PurchaseManager's premium flag, so
 * the adapter caches no lock state. Each data change redraws all rows rather than diffing.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import billing.PurchaseManager
import com.bumptech.glide.Glide
import app.ui.binding2.RoundedItemBinding
import app.style2.StyleItemModel
import res.DrawableIds
import res.StringRes

/**
 * Adapter for rounded style items
 */
class ItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItems replaces this wholesale and stores the caller's list reference. Call setItems or
     * refreshItems after the caller changes that list.
     */
    private var items: List<StyleItemModel> = mutableListOf()
    /**
     * Receives only the adapter position. While this is null, taps do nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setItems(newItems: List<StyleItemModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClick = listener
    }

    /**
     * Binding reads PurchaseManager.getInstance().isPremium(), so call this after that changes to update
     * badges and trial text.
     */
    fun refreshItems() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RoundedItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ItemViewHolder) {
            // The lambda captures the position at bind time, so it reports the index the row had
            // when it was last bound.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(position)
            }

            holder.binding.titleView.text = item.name

            // Items flagged isNone show a fixed placeholder drawable. All others load item.key
            // through Glide, center-cropped.
            if (item.isNone) {
                holder.binding.roundedImage.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        DrawableIds.placeholderImage,
                        null
                    )
                )
            } else {
                Glide.with(context)
                    .load(item.key)
                    .centerCrop()
                    .into(holder.binding.roundedImage)
            }

            // Update new badge
            if (item.isNewStyle) {
                holder.binding.captionView.visibility = View.VISIBLE
            } else {
                holder.binding.captionView.visibility = View.GONE
            }

            // Show trial info or pro badge
            if (!PurchaseManager.getInstance().isPremium() && !item.isUnlimited) {
                if (item.isTrialExhausted) {
                    holder.binding.icVip.visibility =
                        if (PurchaseManager.getInstance().isPremium()) View.GONE else View.VISIBLE
                    holder.binding.subtitleView.visibility = View.GONE
                } else {
                    holder.binding.icVip.visibility = View.GONE
                    holder.binding.subtitleView.visibility = View.VISIBLE
                    holder.binding.subtitleView.text =
                        context.getString(StringRes.trialsLeft, item.trialTimes.toString())
                }
            } else {
                // Hide trial info and badge for premium users or unlimited items
                holder.binding.subtitleView.visibility = View.GONE
                holder.binding.icVip.visibility = View.GONE
            }
        }
    }

    inner class ItemViewHolder(val binding: RoundedItemBinding) : BaseViewHolder(binding)
}
