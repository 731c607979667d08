/*
 * Lists purchasable plans as selectable rows showing the package name and price. Each row's
 * background and icon come from its ProductOption's isSelected flag. Selection state lives in the
 * items, so the caller updates isSelected and calls setItems again to move the highlight. The
 * click callback only reports the position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemHeaderBinding
import app.style2.ProductOption
import res.DrawableIds

/**
 * Adapter for displaying purchase plans
 */
class PlanAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this copy. setItems clears and refills it, so later changes to the caller's
     * list are not seen here.
     */
    private val items = ArrayList<ProductOption>()
    private var onItemClick: ((Int) -> Unit)? = null

    fun setItems(newItems: ArrayList<ProductOption>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PlanViewHolder) {
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(position)
            }

            // Only the plan whose subId equals this exact string shows the yearly badge; every
            // other plan hides it.
            if (item.subId == "artrix.vip.yearly.v121"){
                holder.binding.yearlyBadge.visibility = View.VISIBLE
            } else {
                holder.binding.yearlyBadge.visibility = View.GONE

            }

            // Background and icon switch together, so a recycled row never mixes selected and
            // unselected looks.
            if (item.isSelected){
                holder.binding.rootLayout.setBackgroundResource(DrawableIds.selectedBackground)
                holder.binding.avatarImage.setImageDrawable(context.resources.getDrawable(DrawableIds.selectedIcon))
            } else {
                holder.binding.rootLayout.setBackgroundResource(DrawableIds.unselectedBackground)
                holder.binding.avatarImage.setImageDrawable(context.resources.getDrawable(DrawableIds.unselectedIcon))
            }

            holder.binding.packageNameText.text = item.packageName
            holder.binding.priceText.text = item.price
        }
    }

    inner class PlanViewHolder(val binding: ItemHeaderBinding) : BaseViewHolder(binding)
}
