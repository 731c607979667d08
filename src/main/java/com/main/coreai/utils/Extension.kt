/*
 * Gives every object a TAG from its class simple name, cut to at most 23 characters; for example,
 * a 30-character name keeps its first 23.
 */
package com.main.coreai.utils

val Any.TAG: String
    get() = this.javaClass.simpleName.let {
        if (it.length > 23) it.substring(0, 23) else it
    }
