/*
 * A text option with a mutable selection flag that starts unselected.
 */
package option

data class OptionItem(val text: String, var isSelected: Boolean = false)
