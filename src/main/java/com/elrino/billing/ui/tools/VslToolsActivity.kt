/*
 * Hosts a Compose tools screen drawn under the app theme, with fonts from the activity's view
 * model, and refreshes home visibility when BillingSdk reports a purchase. Content wraps
 * VslToolsContent in AppTheme. onCreate registers a ConfigListener on BillingSdk, and onDestroy
 * clears it.
 */
package com.elrino.billing.ui.tools

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import base.ComposeBaseActivity
import callbacks.ConfigListener
import app.sdk.BillingSdk
import app.theme.AppTheme
import app.tools.VslToolsContent
import app.viewmodel2.ToolsViewModel

class VslToolsActivity : ComposeBaseActivity() {

    companion object {}

    override var startTime: Long = Color.Unspecified.value.toLong()
    override var shown: Boolean = false

    /**
     * viewModels() scopes this instance to the activity, so it outlives configuration changes and
     * is shared by every caller of viewModelOf.
     */
    private val viewModel: ToolsViewModel by viewModels()

    fun viewModelOf(): ToolsViewModel = viewModel

    @Composable
    override fun Content() {
        // buildFontConfig runs again on every recomposition of Content, because it is called in
        // the composable body.
        AppTheme.ProvideAppTheme(fontConfig = viewModel.buildFontConfig()) {
            VslToolsContent(this).Content()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra("source")

        // The listener is registered on the shared BillingSdk object and is cleared again in
        // onDestroy. Only onPurchased does anything: it refreshes home visibility.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onContinue(source: String) {
            }

            override fun onClose(source: String) {
            }

            override fun onPurchased(source: String) {
                viewModel.updateHomeVisibility()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the anonymous listener stops BillingSdk holding a reference to this finished
        // activity through its viewModel.
        BillingSdk.setConfigListener(null)
    }
}
