/*
 * RecyclerView adapter that lists subscription offers: setData copies the given models into its
 * own list and redraws it. Each row shows package name and price, a sale badge for one product id,
 * and a selected or unselected look taken from the model's flag. Taps are passed to the listener
 * as the row position. The caller changes selected flags and then calls reloadData to redraw.
 */
package com.main.coreai.more.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemInAppBinding
import com.main.coreai.model.InAppModel

class InAppAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listSub = ArrayList<InAppModel>()
    private var onTapItemListener: ((Int) -> Unit)? = null

    /**
     * The list itself is copied, but the model objects are shared, so later changes to their
     * selected flag appear after reloadData.
     */
    fun setData(list: ArrayList<InAppModel>) {
        listSub.clear()
        listSub.addAll(list)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    public fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInAppBinding.inflate(LayoutInflater.from(context), parent, false)
        return InAppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listSub[position]
        if (holder is InAppViewHolder) {
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }
            // Only the offer with this exact subscription id shows the sale badge; every other id
            // hides it.
            holder.binding.tvSaleOff.visibility = if (model.subId == "artrix.vip.yearly") {
                 View.VISIBLE
            } else{
                View.GONE
            }
            // Both background and check icon are set in each branch, so a recycled row never keeps
            // the previous row's state.
            if (model.selected) {
                holder.binding.ctlRootView.setBackgroundResource(R.drawable.bg_container_in_app_selected)
                holder.binding.imgSelected.setImageDrawable(context.resources.getDrawable(R.drawable.ic_in_app_selected))
            } else {
                holder.binding.ctlRootView.setBackgroundResource(R.drawable.bg_container_in_app_un_select)
                holder.binding.imgSelected.setImageDrawable(context.resources.getDrawable(R.drawable.ic_in_app_un_select))
            }

            holder.binding.tvPackageName.text = model.packageName
            holder.binding.tvPrice.text = model.price

        }
    }

    override fun getItemCount(): Int {
        return listSub.size
    }

    inner class InAppViewHolder(var binding: ItemInAppBinding) : BaseHolder<ItemInAppBinding>(binding) {

    }
}
