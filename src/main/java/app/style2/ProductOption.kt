package app.style2

class ProductOption(
    val subId: String,
    val packageName: String,
    val price: String,
    private var isSelected: Boolean
) {
    /**
     * Selection is the only field that can change after construction.
     */
    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
