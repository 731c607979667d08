/*
 * Joins the strings, each followed by a comma: ["a", "b"] gives "a,b,", and an empty list gives
 * "".
 */
package com.main.coreai.ext

fun List<String>.getStringValue(): String {
    var rs = ""
    for (item in this) {
        rs += "$item,"
    }
    return rs
}
