/*
 * Binds language rows in a RecyclerView built on ItemListAdapter, using the item layout set in the
 * SDK's language config. bindLanguageItem runs the base binding before it sets the title and flag,
 * and bindItem forwards to updateItemState for the selection indicator and the animation hint. The
 * shared shouldAnimate flag starts as the constructor argument ANDed with the remote-config lock.
 * It is cleared for good once onItemsUpdated runs, after which the hint is hidden and selection
 * shows normally.
 */
package app.language6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig3.RemoteConfig
import app.ui.adapter.ItemListAdapter
import app.ui.adapter.ItemViewHolder
import app.elroto.VslTemplate4Sdk
import app.model3.LanguageItem
import com.airbnb.lottie.LottieAnimationView
import app.language.res.AppIds
import app.language.res.LanguageDrawables

class LanguageAdapter(shouldAnimate: Boolean = true) : ItemListAdapter() {
    /**
     * Set only in init, and onItemsUpdated turns it off; nothing here turns it back on.
     */
    private var shouldAnimate = false
    /**
     * Read once at construction; a later change to enable_all_ads does not affect this adapter.
     */
    private val isLocked = RemoteConfig.isEnableAllAds

    init {
        // Inside init, the bare shouldAnimate is the constructor parameter, so the property is
        // true only if both values are true. For example, (true, false) gives false.
        this.shouldAnimate = isLocked && shouldAnimate
    }

    override fun onItemsUpdated() {
        // Any items update ends the animation phase for this adapter.
        shouldAnimate = false
    }

    override fun bindItem(holder: ItemViewHolder, isSelected: Boolean, position: Int) {
        updateItemState(
            holder = holder as LanguageViewHolder,
            isSelected = isSelected,
            position = position
        )
    }

    /**
     * Reads the item at position as a LanguageItem, so any other item type there throws
     * ClassCastException. A null flagResId clears the flag image.
     */
    fun bindLanguageItem(holder: LanguageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.titleText.text = (getItems()[position] as LanguageItem).title
        holder.flagImage.setImageDrawable(
            (getItems()[position] as LanguageItem).flagResId?.let { resId ->
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    resId
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // The layout comes from config, so the view holder's id checks are what catch a layout
        // that lacks the required views.
        val layoutId = VslTemplate4Sdk.getConfig.languageConfig.itemLayoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return LanguageViewHolder(view)
    }

    /**
     * While shouldAnimate is true, every indicator shows as unselected. For example, with
     * animation on, a selected row at position 1 shows the hint but an unchecked box.
     */
    protected fun updateItemState(holder: LanguageViewHolder, isSelected: Boolean, position: Int) {
        // The animation hint is only shown on the second row while items are locked
        holder.lottieView.visibility = if (shouldAnimate && isLocked && position == 1)
            View.VISIBLE
        else
            View.GONE
        // The indicator may be a CheckBox, an ImageView (its drawable is swapped), or any other
        // View (its background is swapped).
        when (val check = holder.checkbox) {
            is CheckBox -> {
                check.isChecked = isSelected && !shouldAnimate
            }

            is ImageView -> {
                check.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected && !shouldAnimate) LanguageDrawables.SELECTED else LanguageDrawables.UNSELECTED
                    )
                )
            }

            else -> {
                check.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected && !shouldAnimate) LanguageDrawables.SELECTED else LanguageDrawables.UNSELECTED
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindLanguageItem(holder as LanguageViewHolder, position)
    }

    inner class LanguageViewHolder(view: View) :
        ItemViewHolder(view) {
        private val rootView = view
        /**
         * Each getter calls findViewById on every access; nothing is cached.
         */
        val checkbox: View
            get() = rootView.findViewById(AppIds.checkboxLanguageItem)
        val titleText: TextView
            get() = rootView.findViewById(AppIds.titleLanguageItem)
        val flagImage: ImageView
            get() = rootView.findViewById(AppIds.flagLanguageItem)
        val lottieView: LottieAnimationView
            get() = rootView.findViewById(AppIds.lottieLanguageItem)

        /**
         * Creation fails if the inflated layout lacks the checkbox, title or flag id. The lottie
         * id is not checked here.
         */
        init {
            if (view.findViewById<View>(AppIds.checkboxLanguageItem) == null) {
                throw IllegalArgumentException(
                    "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml"
                )
            }
            if (view.findViewById<View>(AppIds.titleLanguageItem) == null) {
                throw IllegalArgumentException(
                     "Require id titleLanguageItem as TextView for item_language.xml"
                )
            }
            if (view.findViewById<View>(AppIds.flagLanguageItem) == null) {
                throw IllegalArgumentException(
                    "Require id flagLanguageItem as ImageView for item_language.xml"
                )
            }
        }
    }
}
