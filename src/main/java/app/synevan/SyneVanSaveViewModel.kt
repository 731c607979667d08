package app.synevan

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * The expand save screen's state: the saved image's Uri and the grid ratio, read from the extras the
 * expand result screen puts ("resultUri", "ratioWidth", "ratioHeight").
 */
class SyneVanSaveViewModel : ViewModel() {
    private var previewUri: Uri? = null
    private var ratioWidth = 1
    private var ratioHeight = 1

    fun loadFromIntent(intent: Intent) {
        previewUri = intent.getStringExtra("resultUri")?.let(Uri::parse)
        ratioWidth = intent.getIntExtra("ratioWidth", ratioWidth)
        ratioHeight = intent.getIntExtra("ratioHeight", ratioHeight)
    }

    fun getPreviewUri(): Uri? = previewUri

    fun getRatioWidth(): Int = ratioWidth

    fun getRatioHeight(): Int = ratioHeight
}
