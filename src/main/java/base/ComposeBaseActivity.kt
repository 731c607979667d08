package base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/**
 * Base of the billing module's Compose screens: the screen is [Content]; [startTime] is when it was
 * first shown and [shown] tells whether that has happened.
 */
abstract class ComposeBaseActivity : ComponentActivity() {

    abstract var startTime: Long

    abstract var shown: Boolean

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Content() }
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            startTime = System.currentTimeMillis()
        }
    }
}
