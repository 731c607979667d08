package app.builder

import android.content.Context
import app.base2.BaseConfigHolder
import app.beauty2.DrawableRes
import app.beauty3.BeautyIconsV1

class StyleBuilder(context: Context) : BaseConfigHolder(context) {
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    /**
     * Creates a new BeautyIconsV1 on every call, with the module's button, close, badge and home art.
     */
    fun build(): BeautyIconsV1 {
        return BeautyIconsV1(
            DrawableRes.beautyButton,
            DrawableRes.beautyButtonMain,
            DrawableRes.beautyClose,
            DrawableRes.beautyEdited,
            DrawableRes.beautyHome,
        )
    }
}
