/*
 * Shows style items in a grid of small and large cards, choosing the layout purely from the
 * position. Items arrive through submitItems, which redraws only when the list differs, and
 * refreshItems forces a redraw after the premium state changes. Both holder types follow the same
 * rules: title visibility from isNewStyle, an optional VIP badge for selected items, a placeholder
 * or Glide thumbnail, and a trial caption or lock icon from PurchaseManager. Taps pass both the
 * position and the bound item to the listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import com.main.coreai.more.adapter.ViewType
import billing.PurchaseManager
import com.bumptech.glide.Glide
import app.ui.binding2.AiItemPickStyleLargeBinding as LargeItemBinding
import app.ui.binding2.AiItemPickStyleSmallBinding as SmallItemBinding
import app.style2.StyleItemModel
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes

/**
 * Adapter for a grid mixing small and large style items
 */
class MixedAdapter(
    private val context: Context,
    private val showVipBadge: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list last accepted by submitItems. It starts empty, so getItemCount is 0 until the
     * first submit.
     */
    private var items: List<StyleItemModel> = mutableListOf()
    /**
     * Receives the position and the item bound to that row. While this is null, taps do nothing.
     */
    private var onItemClick: ((Int, StyleItemModel) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Int, StyleItemModel) -> Unit)?) {
        onItemClick = listener
    }

    /**
     * Redraws every row without changing the list, so each bind re-reads isPremium and the item
     * flags.
     */
    fun refreshItems() {
        notifyDataSetChanged()
    }

    /**
     * Returns true when the list was replaced and the rows redrawn, and false when newItems equals
     * the current list element by element. Example: current [A, B] and new [B, A] add no new
     * elements, but the order differs, so the new list is taken and true is returned. The
     * comparison relies on StyleItemModel's equals.
     */
    fun submitItems(newItems: List<StyleItemModel>): Boolean {
        // Simple check to avoid unnecessary updates
        val distinctNew = newItems.subtract(items.toSet())
        val equals = distinctNew.isEmpty() && newItems == items

        if (!equals) {
            items = newItems
            notifyDataSetChanged()
        }
        return !equals
    }

    override fun getItemCount(): Int = items.size

    /**
     * A position is small when it is a multiple of 4 or one before a multiple of 4. So 0, 3, 4, 7
     * and 8 are small and 1, 2, 5 and 6 are large, giving the pattern small, large, large, small
     * in blocks of four. Position 3 matches (3+1)%4==0, and 4 matches 4%4==0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (((position+1) % 4 == 0) || position% 4 ==0){
            ViewType.TYPE_SMALL.type
        } else {
            ViewType.TYPE_LARGE.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: BaseViewHolder
        val layoutInflater = LayoutInflater.from(context)

        // Any view type other than TYPE_SMALL falls back to the large layout.
        if (viewType == ViewType.TYPE_SMALL.type) {
            val binding = SmallItemBinding.inflate(layoutInflater, parent, false)
            holder = SmallViewHolder(binding)
        } else {
            val binding = LargeItemBinding.inflate(layoutInflater, parent, false)
            holder = LargeViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read once and captured by the click lambda, so the callback receives the
        // model as it was when this row was bound.
        val item = items[position]

        if (holder is SmallViewHolder) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.titleColor))
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(position, item)
            }

            if (item.isNewStyle) {
                holder.binding.titleText.visibility = View.VISIBLE
            } else {
                holder.binding.titleText.visibility = View.GONE
            }

            // The VIP badge needs both the adapter-wide showVipBadge flag and the item's
            // isSelected; otherwise it is hidden. It is set on every bind because holders are
            // recycled.
            if (showVipBadge) {
                // Check if item is selected and should show VIP badge
                if (item.isSelected) {
                    holder.binding.vipBadge.visibility = View.VISIBLE
                } else {
                    holder.binding.vipBadge.visibility = View.GONE
                }
            } else {
                holder.binding.vipBadge.visibility = View.GONE
            }

            if (item.isNone) {
                holder.binding.thumbnail.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        DrawableIds.placeholderImage,
                        null
                    )
                )
            } else {
                Glide.with(context)
                    .load(item.key)
                    .centerCrop()
                    .into(holder.binding.thumbnail)
            }


            // Show trial info or locked state
            if (!PurchaseManager.getInstance().isPremium() && !item.isUnlimited) {
                if (item.isTrialExhausted) {
                    holder.binding.imgVip.visibility =
                        if (PurchaseManager.getInstance().isPremium()) View.GONE else View.VISIBLE
                    holder.binding.priceText.visibility = View.GONE
                } else {
                    holder.binding.imgVip.visibility = View.GONE
                    holder.binding.priceText.visibility = View.VISIBLE
                    holder.binding.priceText.text =
                        context.getString(StringRes.trialsLeft, item.trialTimes.toString())
                }
            } else {
                // Hide trial info and VIP icon for premium users or unlimited items
                holder.binding.priceText.visibility = View.GONE
                holder.binding.imgVip.visibility = View.GONE
            }
        }
        // Mirrors the small-holder branch using the large layout's views. Any change to one branch
        // has to be repeated in the other to keep both sizes consistent.
        if (holder is LargeViewHolder) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.titleColor))
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(position, item)
            }

            if (item.isNewStyle) {
                holder.binding.titleText.visibility = View.VISIBLE
            } else {
                holder.binding.titleText.visibility = View.GONE
            }

            if (showVipBadge) {
                // Check if item is selected and should show VIP badge
                if (item.isSelected) {
                    holder.binding.vipBadge.visibility = View.VISIBLE
                } else {
                    holder.binding.vipBadge.visibility = View.GONE
                }
            } else {
                holder.binding.vipBadge.visibility = View.GONE
            }

            if (item.isNone) {
                holder.binding.thumbnail.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        DrawableIds.placeholderImage,
                        null
                    )
                )
            } else {
                Glide.with(context)
                    .load(item.key)
                    .centerCrop()
                    .into(holder.binding.thumbnail)
            }

            // Show trial info or locked state
            if (!PurchaseManager.getInstance().isPremium() && !item.isUnlimited) {
                if (item.isTrialExhausted) {
                    holder.binding.imgVip.visibility =
                        if (PurchaseManager.getInstance().isPremium()) View.GONE else View.VISIBLE
                    holder.binding.priceText.visibility = View.GONE
                } else {
                    holder.binding.imgVip.visibility = View.GONE
                    holder.binding.priceText.visibility = View.VISIBLE
                    holder.binding.priceText.text =
                        context.getString(StringRes.trialsLeft, item.trialTimes.toString())
                }
            } else {
                // Hide trial info and VIP icon for premium users or unlimited items
                holder.binding.priceText.visibility = View.GONE
                holder.binding.imgVip.visibility = View.GONE
            }
        }
    }

    inner class SmallViewHolder(val binding: SmallItemBinding) : BaseViewHolder(binding)
    inner class LargeViewHolder(val binding: LargeItemBinding) : BaseViewHolder(binding)
}
