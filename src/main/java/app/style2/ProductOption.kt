/*
 * Holds one purchasable product's ids, price text and mutable selection flag.
 */
package app.style2

class ProductOption(
    val subId: String,
    val packageName: String,
    val price: String,
    var isSelected: Boolean
)
