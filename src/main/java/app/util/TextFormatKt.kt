/*
 * Formats text for display by capitalizing each space-separated word; for example,
 * "red_silk_dress" becomes "Red Silk Dress".
 */
package app.util

import java.util.Locale

fun capitalizeWords(input: String): String {
    return input.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }.trim()
}

fun formatDressName(dressName: String): String {
    return capitalizeWords(
        dressName.split('_')
            .joinToString(" ")
    )
}
