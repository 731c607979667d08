package app.base2

import app.beauty2.RawRes
import uiconfig.AnimationSpec

/** Builds the beautify screens' loading animation. */
class EventBuilder {
    fun build() = AnimationSpec(loading = RawRes.beautyLoading)
}
