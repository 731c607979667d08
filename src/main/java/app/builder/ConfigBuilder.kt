/*
 * Assembles a BeautyUIConfigV2 from five sub-builders, each producing one part of it. Callers set
 * the tag through configure, which hands over the internal TagBuilder and returns this builder for
 * chaining, and then call build.
 */
package app.builder

import uiconfig.AnimationSpec
import uiconfig.LayoutSpec
import android.content.Context
import app.base2.ConfigBuilderBase
import app.base2.EventBuilder
import app.base2.LayoutBuilder
import app.beauty3.BeautyIconsV1
import app.beauty3.BeautyIconsV2
import app.beauty3.BeautyStringsV2
import app.beauty3.BeautyUIConfigV2

class ConfigBuilder(context: Context) : ConfigBuilderBase() {
    private val styleBuilder = StyleBuilder(context)
    private val layoutBuilder = LayoutBuilder()
    private val eventBuilder = IconsBuilder()
    private val animationBuilder = EventBuilder()
    private val tagBuilder = TagBuilder()

    fun configure(init: (TagBuilder) -> Unit) = apply { init(tagBuilder) }

    /**
     * Parts are built in argument order, so the tag is built last; if no tag was set, TagBuilder
     * throws IllegalStateException after the other four parts have already been built.
     */
    fun build(): BeautyUIConfigV2 {
        return BeautyUIConfigV2(
            createStyle(),
            createLayout(),
            createEvent(),
            createAnimation(),
            createTag(),
        )
    }

    protected fun createStyle(): BeautyIconsV1 = styleBuilder.build()
    protected fun createLayout(): LayoutSpec = layoutBuilder.build()
    protected fun createEvent(): BeautyIconsV2 = eventBuilder.build()
    protected fun createAnimation(): AnimationSpec = animationBuilder.build()
    protected fun createTag(): BeautyStringsV2 = tagBuilder.build()
}
