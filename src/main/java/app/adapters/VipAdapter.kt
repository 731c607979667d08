/*
 * Shows style choices with an image, a name, a selection marker, a new badge and either a VIP icon
 * or a trial-count label. Unlike a copying adapter, setItems keeps the caller's list itself. On
 * each bind the current selection is read from MediaPicker and the premium status from
 * PurchaseManager, so refresh() is needed to redraw rows after either changes.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery2.MediaPicker
import app.style2.StyleItemModel
import app.ui.base.BaseViewHolder
import app.ui.binding2.HeaderItemBinding2
import billing.PurchaseManager
import com.bumptech.glide.Glide
import res.DrawableIds
import res.StringRes

class VipAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<StyleItemModel> = ArrayList()
    private var clickListener: ((Int) -> Unit)? = null

    fun refresh(){
        notifyDataSetChanged()
    }
    fun setItems(items: List<StyleItemModel>) {
        // The list is kept by reference, so changes made to it afterwards appear only when rows
        // are rebound, for example after refresh().
        this.items = items
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: StyleItemModel = items[position]
        var selectedStyle: StyleItemModel? = null
        // A failed lookup is treated as no selection.
        try {
            selectedStyle = MediaPicker.getInstance().selectedStyle
        } catch (_: Exception) {
        }
        if (holder is VipViewHolder) {
            holder.binding.root.setOnClickListener {
                clickListener?.invoke(position)
            }
            holder.binding.labelA.text = item.name
            // Uses equals, so a different instance that compares equal still counts as selected.
            val active: Boolean = selectedStyle == item
            // Mark the selected style, or the first one when nothing is selected.
            holder.binding.divider.visibility = if (active || selectedStyle == null && position == 0) View.VISIBLE else View.GONE
            // A none item has no image to load, so it gets a fixed local drawable instead of a
            // Glide request.
            if (item.isNone){
                val defaultDrawable = holder.itemView.resources.getDrawable(
                    DrawableIds.noneStyleIcon, null
                )
                holder.binding.imageView.setImageDrawable(defaultDrawable)
            }else {
                Glide.with(context)
                    .load(item.key)
                    .c()
                    .into(holder.binding.imageView)
            }

            if (item.isNewStyle) {
                holder.binding.newBadge.visibility = View.VISIBLE
            } else {
                holder.binding.newBadge.visibility = View.GONE
            }


            // Premium users and unlimited styles show neither the VIP icon nor the trial count;
            // otherwise an exhausted trial shows the VIP icon, and a remaining trial shows its
            // count.
            if (PurchaseManager.getInstance().isPremium || item.isUnlimited) {

                holder.binding.labelC.visibility = View.GONE
                holder.binding.icVip.visibility = View.GONE
            } else if (item.isTrialExhausted) {

                holder.binding.icVip.visibility = if (PurchaseManager.getInstance().isPremium) View.GONE else View.VISIBLE
                holder.binding.labelC.visibility = View.GONE
            } else {

                holder.binding.icVip.visibility = View.GONE
                holder.binding.labelC.visibility = View.VISIBLE
                // The count is passed as a string into the format, so trialTimes 3 fills the
                // placeholder with "3".
                holder.binding.labelC.text = context.getString(
                    StringRes.trialTimesLeft,
                    item.trialTimes.toString()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HeaderItemBinding2.inflate(
            LayoutInflater.from(context), parent, false
        )
        return VipViewHolder(binding)
    }

    inner class VipViewHolder(
        val binding: HeaderItemBinding2
    ) : BaseViewHolder(binding)
}
