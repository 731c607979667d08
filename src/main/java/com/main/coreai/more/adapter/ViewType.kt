/*
 * Integer codes the adapter uses to choose small or large layouts.
 */
package com.main.coreai.more.adapter

enum class ViewType(val type: Int) {
    TYPE_LARGE(1), TYPE_SMALL(2)
}
