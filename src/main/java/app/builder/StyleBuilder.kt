package app.builder

import android.content.Context
import app.base2.BaseConfigHolder
import app.beauty3.BeautyIconsV1

class StyleBuilder(context: Context) : BaseConfigHolder(context) {
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    /**
     * Creates a new BeautyIconsV1 on every call, using the min, max and current values of the
     * inherited config.
     */
    fun build(): BeautyIconsV1 {
        return BeautyIconsV1(
            min = getMinValue(),
            max = getMaxValue(),
            current = getCurrentValue(),
            maxWidth = maxWidth,
            maxHeight = maxHeight,
        )
    }
}
