/*
 * Holds what a share screen displays. Icon and text fields are resource ids that default to the
 * aliased Drawables and Strings entries, the image defaults to Uri.EMPTY, and the banner is shown
 * unless turned off.
 */
package app.share.ui

import android.net.Uri
import app.beauty2.DrawableRes as Drawables
import app.beauty2.StringRes as Strings

data class ShareModel(
    val iconBack: Int = Drawables.iconShareBack,
    val iconHome: Int = Drawables.iconShareHome,
    val iconButton: Int = Drawables.iconShareButton,
    val imageShare: Uri = Uri.EMPTY,
    val title: Int = Strings.shareTitle,
    val description: Int = Strings.shareDescription,
    val buttonText: Int = Strings.shareButtonText,
    val isCanShowBanner: Boolean = true,
)
