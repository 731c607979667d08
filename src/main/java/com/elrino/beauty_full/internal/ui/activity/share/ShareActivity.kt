/*
 * Shows a share screen for an image with a banner ad, sending share requests to ShareViewModel and
 * screen callbacks to an injected AdEventListener. start carries the image path in the intent
 * under IMAGE_PATH, and the listener calls use the view model's imagePath.
 */
package com.elrino.beauty_full.internal.ui.activity.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.ui4.BaseComposeActivity
import app.share.ui.ShareScreen
import ads.listener.AdEventListener
import adrequest.ResultHelper
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareActivity : BaseComposeActivity() {
    private val viewModel by viewModel<ShareViewModel>()

    private val adEventListener: AdEventListener by inject()

    @Composable
    override fun UpdateUI() {
        val uiState by viewModel.uiState.collectAsState()

        val adview =
            remember {
                // remember keeps one banner across recompositions; when createBanner returns null
                // no ads are requested.
                viewModel.createBanner(this)
            }

        // Keyed on the banner, so the ad request runs once for each banner instance rather than on
        // every recomposition.
        LaunchedEffect(adview) {
            adview?.requestAds(ResultHelper.AdConfig.create())
        }

        ShareScreen(
            adview,
            uiState,
            { adEventListener.onAdShown(this, viewModel.imagePath) },
            { adEventListener.onActivityStopped(this) },
            { adEventListener.onActivityResumed(this) },
            {
                // The click is reported with the share type's name before the share event reaches
                // the view model.
                adEventListener.onAdClicked(this, it.name)
                viewModel.onEvent(ShareEvent.ShareImage(activity = WeakReference(this), type = it))
            },
        )
    }

    override fun onBackRequested() {
        // Back only reports to the listener here; this override does not call finish itself.
        adEventListener.onAdFailed(this, viewModel.imagePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.BLACK),
        )
    }

    companion object {
        private const val IMAGE_PATH = "key_image_path"

        fun start(
            activity: Activity,
            imagePath: String?,
            flags: Int,
        ) {
            val intent = Intent(activity, ShareActivity::class.java)
            // A null imagePath is accepted and stored as a null extra.
            intent.putExtra(IMAGE_PATH, imagePath)
            intent.setFlags(flags)
            activity.startActivity(intent)
        }
    }
}
