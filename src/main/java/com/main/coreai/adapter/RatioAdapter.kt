/*
 * Lists RatioModel options, each showing its title and icon, a stroked rounded background when
 * selected, and a VIP badge. The tap callback receives both the position and the bound RatioModel,
 * so listeners need not look the item up again. setData replaces the list, and reloadData rebinds
 * in place to show changed isSelected flags on the same model objects.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemRatioBinding
import com.main.coreai.model.RatioModel

class RatioAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onTapItemListener: ((pos: Int, item: RatioModel) -> Unit)? = null
    private val listRatio = ArrayList<RatioModel>()

    fun setData(list: ArrayList<RatioModel>) {
        listRatio.clear()
        listRatio.addAll(list)
        notifyDataSetChanged()
    }

    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((pos: Int, item: RatioModel) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    inner class RatioViewHolder(var binding: ItemRatioBinding) :
        BaseHolder<ItemRatioBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vhBinding = ItemRatioBinding.inflate(LayoutInflater.from(context), parent, false)
        return RatioViewHolder(vhBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listRatio[position]

        if (holder is RatioViewHolder) {
            holder.binding.root.setOnClickListener {
                // itemData is passed by reference, so a listener that changes its fields changes
                // what the next bind of this row shows.
                onTapItemListener?.invoke(position, itemData)
            }

            // The background is set in both branches so a recycled row loses a previous row's
            // selection stroke. Selection is only read here; the adapter never changes isSelected
            // itself.
            holder.binding.ctnBackground.background =
                holder.itemView.context.resources.getDrawable(
                if (itemData.isSelected) R.drawable.bg_container_stroke_1_radius_8
                else R.drawable.bg_container_none,
                    null
            )

            holder.binding.tvRatioStyle.text = itemData.ratioTitle
            holder.binding.imgRatioStyle.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    itemData.ratioIcon,
                    null
                )
            )

            // The badge appears only when the item is VIP and isPurchased is false. A non-VIP
            // item, or any item after a purchase, hides it. The check runs at bind time, so a
            // purchase made later shows after reloadData or setData.
            holder.binding.ivIconVip.visibility =
                if (itemData.isVip && !AppPurchase.getInstance().isPurchased) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return listRatio.size
    }
}
