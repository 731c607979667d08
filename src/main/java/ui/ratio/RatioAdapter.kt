/*
 * Shows the aspect-ratio options in a RecyclerView and highlights a single selected index. A tap
 * moves the highlight, rebinds the old and new rows, and then reports the chosen ratio to the
 * listener.
 */
package ui.ratio

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.ColorIds
import app.databinding.VslExpandItemRatioExpandBinding as RatioItemBinding
import app.expand.ExpandRatio

class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {

    private val ratios = ArrayList<ExpandRatio>()
    /**
     * Starts at zero, so the first item is highlighted until a tap. setRatios does not reset it.
     */
    private var selectedIndex = 0

    private var onRatioSelected: ((ExpandRatio) -> Unit)? = null

    fun setOnRatioSelected(listener: (ExpandRatio) -> Unit) {
        this.onRatioSelected = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRatios(newRatios: List<ExpandRatio>) {
        ratios.clear()
        ratios.addAll(newRatios)
        // The whole list is refreshed, because the new list may differ from the old one in both
        // size and content.
        notifyDataSetChanged()
    }

    inner class RatioViewHolder(private val binding: RatioItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ratio: ExpandRatio, index: Int) {
            // A null iconRes leaves the ImageView's current image as it is.
            ratio.iconRes?.let(binding.ivRatio::setImageResource)
            binding.tvRatio.text = ratio.displayName

            val isSelected = (selectedIndex == index)

            // The selected row takes the primary color for both the icon tint and the text. Other
            // rows take the text color.
            if (isSelected) {
                val primaryColor = ContextCompat.getColor(binding.root.context, ColorIds.primary)
                ImageViewCompat.setImageTintList(
                    binding.ivRatio, ColorStateList.valueOf(primaryColor)
                )
                binding.tvRatio.setTextColor(primaryColor)
            } else {
                val textColor = ContextCompat.getColor(binding.root.context, ColorIds.text)
                ImageViewCompat.setImageTintList(
                    binding.ivRatio, ColorStateList.valueOf(textColor)
                )
                binding.tvRatio.setTextColor(textColor)
            }

            binding.layoutRatio.setOnClickListener {
                // Tapping the row that is already selected does nothing and does not call the
                // listener.
                if (index == selectedIndex) return@setOnClickListener

                val previousSelected = selectedIndex
                selectedIndex = index

                // Example: with index 0 selected, a tap on index 2 rebinds rows 0 and 2, so only
                // row 2 shows the primary color.
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedIndex)

                onRatioSelected?.invoke(ratio)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding = RatioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        holder.bind(ratios[position], position)
    }

    override fun getItemCount(): Int = ratios.size
}
