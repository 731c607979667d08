/*
 * Looks up the reward dialog's five views by id once, when the layout is inflated, and keeps them
 * as fields. inflate is the only way to build one, since the constructor is private.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elrino.artimindchatbox.R

/** View binding of the reward dialog (layout reward_dialog): the ad mark, title, description and its two buttons. */
class RewardDialogBinding private constructor(val root: View) {
    /**
     * Each lookup runs eagerly; an id missing from the layout makes the non-null field throw at
     * construction.
     */
    val imgAdReward: ImageView = root.findViewById(R.id.rewardAdMark)
    val titleText: TextView = root.findViewById(R.id.rewardTitle)
    val descriptionText: TextView = root.findViewById(R.id.rewardDescription)
    val positiveButton: View = root.findViewById(R.id.rewardPositive)
    val negativeButton: View = root.findViewById(R.id.rewardNegative)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RewardDialogBinding(inflater.inflate(R.layout.reward_dialog, parent, attachToParent))
    }
}
