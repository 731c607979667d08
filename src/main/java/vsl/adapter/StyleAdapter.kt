/*
 * Lists style items as image cards with a caption, loading each thumbnail through Glide with a
 * shimmer placeholder while it loads. setStyles replaces the list and redraws all rows. A row
 * click passes its item to whatever listener is set at the moment of the click.
 */
package vsl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.DrawableRes
import app.databinding.ItemCardBinding
import app.style.StyleItem
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

@Suppress("NotifyDataSetChanged")
internal class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {
    private val styles = mutableListOf<StyleItem>()

    private var onStyleClick: ((StyleItem) -> Unit)? = null

    fun setOnStyleClick(listener: ((StyleItem) -> Unit)?) {
        onStyleClick = listener
    }

    fun setStyles(styles: List<StyleItem>) {
        this.styles.clear()
        this.styles.addAll(styles)
        notifyDataSetChanged()
    }

    override fun getItemCount() = styles.size

    inner class StyleViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Half of the screen width
        private val itemWidth: Int by lazy {
            val context = binding.root.context
            // This is integer division: a 1080-pixel-wide screen gives 540, and a 1081-pixel one
            // also gives 540.
            context.resources.displayMetrics.widthPixels / 2
        }
        /**
         * Keeps a 3:4 width-to-height ratio, so a width of 540 gives 720; Glide is asked to load
         * the image at this size.
         */
        private val itemHeight: Int by lazy { itemWidth * 4 / 3 }
        /**
         * Each holder builds its own shimmer, which starts by itself and sweeps left to right over
         * 1800 ms.
         */
        private val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1800)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()
        private val shimmerDrawable = ShimmerDrawable().apply {
            setShimmer(shimmer)
        }

        private fun onItemClicked(item: StyleItem, v: View) {
            onStyleClick?.invoke(item)
        }

        fun bind(item: StyleItem) {
            binding.run {
                // Set before the Glide call so a recycled row shows the shimmer at once instead of
                // the previous item's image. A failed load falls back to itemImage.
                imageView10.setImageDrawable(shimmerDrawable)
                Glide.with(root.context)
                    .load(item.thumbnailUrl)
                    .placeholder(shimmerDrawable)
                    .override(itemWidth, itemHeight)
                    .error(DrawableRes.itemImage)
                    .into(imageView10)
                textView19.text = item.name
                // The listener is read at click time, so a later setOnStyleClick call also reaches
                // rows that are already bound.
                root.setOnClickListener {
                    onItemClicked(item, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemCardBinding.inflate(layoutInflater, parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(styles[position])
    }
}
