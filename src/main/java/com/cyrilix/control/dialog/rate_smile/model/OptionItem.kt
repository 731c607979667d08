/*
 * Holds an option's text and its selection flag, which starts unselected and can change; changing
 * isSelected also changes how the item compares and hashes.
 */
package com.cyrilix.control.dialog.rate_smile.model

data class OptionItem(val text: String, var isSelected: Boolean = false)
