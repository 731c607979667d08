/*
 * Implements ActionHandler by delegating. Remote config is passed to the expand config held by
 * DIContainer, and opening the expand editor starts ExpandEditActivity with the target and the
 * needBreakHome flag unchanged.
 */
package app.navigation

import android.app.Activity
import app.di5.DIContainer
import com.elrino.beauty_full.common.expand.internal.ui.screen.edit.ExpandEditActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class DefaultActionHandler : ActionHandler {
    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        DIContainer.services.getExpandConfig().saveRemoteConfig(remoteConfig)
    }

    override fun openExpandEdit(
        context: Activity,
        target: String?,
        needBreakHome: Boolean
    ) {
        ExpandEditActivity.start(context, target, needBreakHome)
    }
}
