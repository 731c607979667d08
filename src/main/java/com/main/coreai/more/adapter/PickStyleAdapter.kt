/*
 * Shows style items in a RecyclerView, mixing small and large cells by position. setData replaces
 * the held list, and reloadData only redraws the current items, so changed flags on the held
 * StyleItemResponse objects appear without passing a new list. getItemViewType picks the cell
 * kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the name,
 * selection marker, image and VIP badge. Taps reach the caller only as an adapter position,
 * through the callback given to setOnClickListener.
 */
package com.main.coreai.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemPickStyleLargeBinding
import com.main.coreai.databinding.AiItemPickStyleSmallBinding
import com.main.coreai.network.action.response.StyleItemResponse

class PickStyleAdapter(
    private val context: Context,
    private val isViewAllStyle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list: setData copies the references, so later changes to the
     * caller's list leave it alone, but changes to the items themselves show on the next redraw.
     */
    private val listStyle: ArrayList<StyleItemResponse> = arrayListOf()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    private var onTapItemListener: ((position: Int) -> Unit)? = null

    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    fun reloadData() = notifyDataSetChanged()

    // Every first and last item of each group of four is shown small, the rest large
    override fun getItemViewType(position: Int): Int {
        // Positions 0, 4 and 8 match position % 4 == 0, and 3 and 7 match (position + 1) % 4 == 0,
        // so they are small; 1, 2, 5 and 6 are large, giving small, large, large, small in each
        // group of four.
        return if ((position + 1) % 4 == 0 || position % 4 == 0) {
            ViewType.TYPE_SMALL.type
        } else {
            ViewType.TYPE_LARGE.type
        }
    }

    /**
     * Calling it with no argument clears the callback, and taps then do nothing.
     */
    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_SMALL.type) {
            StyleViewHolderSmall(
                AiItemPickStyleSmallBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            StyleViewHolderLarge(
                AiItemPickStyleLargeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val style = listStyle[position]
        if (holder is StyleViewHolderSmall) {
            holder.binding.root.setOnClickListener {
                // The reported index is the position at bind time, which follows the order of the
                // list last given to setData.
                onTapItemListener?.invoke(position)
            }

            holder.binding.tvStyleName.text = style.name
            // The selection marker appears only in view-all mode, and only for items with
            // isSelected; otherwise it is always hidden.
            if (isViewAllStyle) {
                holder.binding.viewSelected.visibility =
                    if (style.isSelected) View.VISIBLE else View.GONE
            } else {
                holder.binding.viewSelected.visibility = View.GONE
            }

            // None items get the bundled drawable, and every other item has its image loaded from
            // style.key by Glide, centre-cropped into the image view.
            if (style.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        R.drawable.ic_style_none,
                        null
                    )
                )
            } else {
                Glide.with(context).load(style.key).centerCrop().into(holder.binding.imgStyle)
            }

            // The VIP badge appears only when the style is VIP and AppPurchase reports no
            // purchase.
            holder.binding.imgVip.isVisible =
                style.isVip && !AppPurchase.getInstance().isPurchased


        }
        // The large cell runs the same steps as the small one, on the views of the large layout.
        if (holder is StyleViewHolderLarge) {
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }

            holder.binding.tvStyleName.text = style.name

            if (isViewAllStyle) {
                holder.binding.viewSelected.visibility =
                    if (style.isSelected) View.VISIBLE else View.GONE
            } else {
                holder.binding.viewSelected.visibility = View.GONE
            }

            if (style.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        R.drawable.ic_style_none,
                        null
                    )
                )
            } else {
                Glide.with(context).load(style.key).centerCrop().into(holder.binding.imgStyle)
            }

            holder.binding.imgVip.isVisible =
                style.isVip && !AppPurchase.getInstance().isPurchased
        }
    }

    override fun getItemCount() = listStyle.size

    /**
     * Both holders expose their binding so that onBindViewHolder can reach the views of either
     * layout.
     */
    inner class StyleViewHolderSmall(var binding: AiItemPickStyleSmallBinding) :
        BaseHolder<AiItemPickStyleSmallBinding>(binding)

    inner class StyleViewHolderLarge(var binding: AiItemPickStyleLargeBinding) :
        BaseHolder<AiItemPickStyleLargeBinding>(binding)
}
