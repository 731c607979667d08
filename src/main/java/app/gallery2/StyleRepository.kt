/*
 * Holds the loaded style list, a list of recent style ids and one shared instance. Styles are
 * exposed grouped into a single category, which is rebuilt on every read of categorizedStyles.
 * Trial counts change in memory and are persisted to SharedPreferences.
 */
package app.gallery2

import android.content.Context
import app.catalog.CategoryItem
import app.style.StyleItem
import app.style2.StyleItemModel

class StyleRepository {
    var styles: List<StyleItemModel> = ArrayList()
    val categorizedStyles: List<CategoryItem>
        get() = styles.toCategories()

    /**
     * Does nothing for an unknown id or a style without trial times. Otherwise it lowers the count
     * and clamps it at 0, so 0 becomes -1 and then 0. It stores the result under "trial_times_"
     * plus the id, in preferences named after the package.
     */
    fun decrementTrialTimes(context: Context, styleId: String) {
        val targetStyle = styles.firstOrNull { it.id == styleId }
        if (targetStyle == null) return
        if (targetStyle.hasTrialTimes) {
            val previewDecrease = targetStyle.trialTimes - 1
            targetStyle.trialTimes = if (previewDecrease <= -1) 0 else previewDecrease
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .edit()
                .putInt("trial_times_" + targetStyle.id, targetStyle.trialTimes)
                .apply()
        }
    }
    /**
     * Puts every style in one category, "Trending" by default. A null name or key becomes an empty
     * string.
     */
    fun List<StyleItemModel>.toCategories(categoryId: String = "Trending", categoryName: String = "Trending"): List<CategoryItem> {
        val category = CategoryItem(
            categoryId,
            categoryName,
            map { StyleItem(1, it.name?:"", it.key?:"", categoryName, categoryId, it.id) }
        )
        return listOf(category)
    }

    /** The styles used last, newest first (the result screen adds the style it shows). */
    val recentStyleIds = ArrayList<String>()

    /**
     * Keeps each id once: re-adding an id moves it to index 0. The list has no size limit.
     */
    fun addRecentStyle(context: Context, styleId: String) {
        recentStyleIds.remove(styleId)
        recentStyleIds.add(0, styleId)
    }

    companion object {
        @JvmField
        val instance = StyleRepository()

        @JvmStatic
        fun getInstance(): StyleRepository = instance
    }
}
