/*
 * Shows style cards, each with a caption and an image that Glide loads under a shimmer
 * placeholder. Each image is sized to half the screen width and four-thirds of that as its height.
 * A card click goes to the style click listener. setStyles replaces the whole list and redraws
 * every card.
 */
package app.ui.picker

import catalog.StyleItem
import app.ui.binding.CardBinding
import sdk.init.StyleDrawables
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {
    private val styles = mutableListOf<StyleItem>()

    private var styleClickListener: ((StyleItem) -> Unit)? = null

    fun setStyles(items: List<StyleItem>) {
        styles.clear()
        styles.addAll(items)

        notifyDataSetChanged()
    }

    fun setStyleClickListener(listener: ((StyleItem) -> Unit)?) {
        styleClickListener = listener
    }

    inner class StyleViewHolder(private val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both sizes are computed lazily, once per holder, from the display width; e.g. a 1080 px
         * screen gives 540 wide by 720 tall.
         */
        private val itemWidth by lazy { computeItemWidth() }
        private val itemHeight by lazy { computeItemHeight() }
        private val shimmer = Shimmer.a_2()
            .j(1800L)
            .f(0.7F)
            .n(0.6F)
            .h(0)
            .e(true)
            .build()
        /**
         * Each holder builds one shimmer drawable and reuses it on every bind.
         */
        private val shimmerDrawable = ShimmerDrawable().apply { setShimmer(shimmer) }

        private fun computeItemWidth(): Int = binding.root.context.resources.displayMetrics.widthPixels / 2

        /**
         * Integer math truncates: a width of 541 gives 541 * 4 = 2164, divided by 3 = 721.
         */
        private fun computeItemHeight(): Int = itemWidth * 4 / 3

        private fun onItemClick(item: StyleItem) {
            styleClickListener?.invoke(item)
        }

        fun bind(item: StyleItem) {
            with(binding) {
                // The shimmer is set first, so the card shows it until Glide delivers the image.
                image.setImageDrawable(shimmerDrawable)
                Glide.with(root.context)
                    .load(item.imageUrl)
                    .c0(shimmerDrawable)
                    .override(itemWidth, itemHeight)
                    .k(StyleDrawables.LOAD_STRATEGY)
                    .into(image)

                label.text = item.label
                // onItemClick reads the listener when the click happens, so a listener set after
                // binding still receives the click.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun getItemCount(): Int = styles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(styles[position])
    }
}
