/*
 * Keeps a crop result URI and a width-to-height ratio taken from an Intent's extras; readIntent or
 * loadFromIntent must run first, since until then the getters return null and 1:1.
 */
package app.crop

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel

/**
 * Intent로 전달된 결과 URI와 비율 값을 보관하는 ViewModel
 */
class SyneVanSaveViewModel : ViewModel() {
    
    private var resultUri: Uri? = null
        private set
    
    private var ratioWidth: Int = 1
        private set
    
    private var ratioHeight: Int = 1
        private set
    
    fun readIntent(intent: Intent) {
        resultUri = intent.extras?.getString("resultUri")?.let { Uri.parse(it) }
        // With extras present, Bundle.getInt gives 0 for a missing key, so the prior value
        // survives only when the Intent has no extras at all.
        ratioWidth = intent.extras?.getInt("ratioWidth") ?: ratioWidth
        ratioHeight = intent.extras?.getInt("ratioHeight") ?: ratioHeight
    }
    
    fun getCropUri(): Uri? = resultUri

    /** The save screen's names for [readIntent] and [getCropUri]. */
    fun loadFromIntent(intent: Intent) = readIntent(intent)

    fun getPreviewUri(): Uri? = getCropUri()
    fun getRatioWidth(): Int = ratioWidth
    fun getRatioHeight(): Int = ratioHeight
}
