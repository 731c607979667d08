package app.beauty3

import uiconfig.AnimationSpec
import uiconfig.LayoutSpec
import uiconfig.UIConfig

/**
 * Visual configuration of the beauty UI: colors, typography, icons, animations and strings.
 */
data class BeautyUIConfigV2(
    override val colors: BeautyIconsV1,
    override val typography: LayoutSpec,
    override val icons: BeautyIconsV2,
    override val animations: AnimationSpec,
    override val strings: BeautyStringsV2
) : UIConfig()
