/*
 * RecyclerView adapter for a list of styles: setData copies the given StyleItemResponse list and
 * redraws the whole list. Each row shows the style name and either a fixed none icon or an image
 * loaded by Glide from the item's key. It also shows a VIP marker when the style is VIP and no
 * purchase has been made. Taps report the row position to the listener set through
 * setOnClickListener.
 */
package com.main.coreai.more.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemMoreStyleResultBinding
import com.main.coreai.network.action.response.StyleItemResponse

class MoreStyleResultAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listStyle = ArrayList<StyleItemResponse>()
    private var onTapItemListener: ((Int) -> Unit)? = null
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.getShared()

    public fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiItemMoreStyleResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = listStyle[position]
        if (holder is StyleViewHolder) {
           // The click handler is replaced on each bind, so a recycled row reports its current
           // position.
           holder.binding.root.setOnClickListener {
               onTapItemListener?.invoke(position)
           }
            holder.binding.tvStyleName.text = response.name
            // A style flagged isNone uses the bundled drawable instead of a remote image.
            if (response.isNone){
                holder.binding.imgStyle.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_style_none, null))
            }else{
                Glide.with(context)
                    .load(response.key)
                    .centerCrop()
                    .into(holder.binding.imgStyle)
            }
            // Purchase state is read on each bind, so calling reloadData after a purchase hides
            // every VIP marker.
            holder.binding.icVip.visibility = if (response.isVip && !AppPurchase.getInstance().isPurchased) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }

    inner class StyleViewHolder(var binding: AiItemMoreStyleResultBinding) : BaseHolder<AiItemMoreStyleResultBinding>(binding)
}
