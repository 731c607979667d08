/*
 * Builds one string by appending each item followed by a comma.
 */
package app.extensions

fun List<String>.joinWithCommas(): String {
    var result = ""
    for (item in this) {
        result += "$item,"
    }
    return result
}
