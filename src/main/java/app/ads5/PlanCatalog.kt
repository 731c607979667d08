package app.ads5

import app.style2.StyleItemModel

/**
 * The products the sale-off purchase dialog sells, by the plan key the remote "pop_up_sub_sale_off" names
 * ("<discount>_<weekly|yearly>"), and the style placeholders the home screens set before the styles load.
 */
object PlanCatalog {
    private val discounts = listOf(30, 40, 50, 60, 70)

    fun getProductIds(): Map<String, String> = listOf("weekly", "yearly").flatMap { period ->
        discounts.map { "${it}_$period" to "artrix.vip.$period.sale$it.ver123" }
    }.toMap()

    fun getYearlyPlans(): Set<String> = discounts.map { "${it}_yearly" }.toSet()

    fun getPlaceholders(): List<StyleItemModel> = emptyList()

    fun getFallbackPlaceholders(): List<StyleItemModel> = emptyList()
}
