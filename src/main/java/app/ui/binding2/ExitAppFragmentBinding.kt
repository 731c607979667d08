package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrino.artimindchatbox.R
import res.LayoutIds

/** View binding of the exit dialog (layout result_exit_app): its buttons and its native ad frame with the ad's loading view. */
class ExitAppFragmentBinding private constructor(val root: View) {
    val positiveButton: View = root.findViewById(R.id.exitPositive)
    val negativeButton: View = root.findViewById(R.id.exitNegative)
    val adFrame: FrameLayout = root.findViewById(R.id.exitAdFrame)
    val adContainer = AdContainer(root.findViewById(R.id.exitAdShimmer))

    class AdContainer(val adView: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ExitAppFragmentBinding(inflater.inflate(LayoutIds.exitAppFragment, parent, attachToParent))
    }
}
