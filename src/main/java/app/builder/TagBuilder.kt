/*
 * Builds a BeautyStringsV2 from the base class's getLoadingStrRes, a required tag and a fallback
 * tag.
 */
package app.builder

import app.base2.TagBuilderBase
import app.beauty3.BeautyStringsV2

class TagBuilder : TagBuilderBase() {
    private var tag: Int? = null
    private var fallbackTag: Int? = null

    fun setTag(tag: Int) = apply { this.tag = tag }
    fun build(): BeautyStringsV2 {
        val mainTag = tag ?: throw IllegalStateException("Tag must be initialized first")

        // A null fallbackTag reuses the main tag, so tag 5 fills both the main and fallback slots
        // with 5.
        return BeautyStringsV2(
            getLoadingStrRes(),
            mainTag,
            fallbackTag ?: mainTag,
        )
    }
}
