/*
 * Shows StyleItemResponse entries, each with its name, a selection marker, an image and a VIP
 * badge. Entries where isNone_2() is true show the bundled ic_style_none drawable. All others hand
 * their key to Glide as the image source. setData replaces the list, and reloadData rebinds after
 * isSelected changes on the same objects. A tap passes the row position to the registered
 * callback, then logs the position and name under the StyleDebug tag.
 */
package com.main.coreai.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

class StyleAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onTapItemListener: ((pos: Int) -> Unit)? = null
    private val aiGeneratorConfiguration: AIGeneratorConfiguration = AIGeneratorConfiguration.shared

    private val listStyle = ArrayList<StyleItemResponse>()

    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((pos: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    inner class StyleViewHolder(var binding: ItemStyleBinding) :
        BaseHolder<ItemStyleBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vhBinding = ItemStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(vhBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listStyle[position]

        if (holder is StyleViewHolder) {
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)

                // Runs on every tap after the callback, whether or not a callback is set, and logs
                // at error level.
                Log.e("StyleDebug", "Click Style: $position - ${itemData.name}")
            }

            holder.binding.tvStyleName.text = itemData.name
            // Set in both states so a recycled row never keeps another item's marker.
            holder.binding.viewSelected.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE

            if (itemData.isNone_2()) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        R.drawable.ic_style_none,
                        null
                    )
                )
            } else {
                // key itself is the Glide load model, center-cropped into the row image.
                Glide.with(context).load(itemData.key).centerCrop()
                    .into(holder.binding.imgStyle)
            }
            
            // Same rule as the ratio list: the badge shows only for VIP items while AppPurchase
            // reports no purchase, read at bind time.
            holder.binding.icVip.visibility = if (itemData.isVip && !AppPurchase.getInstance().isPurchased) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }
}
