package base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Base for the restore screen, a Compose screen: its content is UpdateUI, and every back press goes to handleBack,
 * which finishes the screen itself when it should.
 */
abstract class BaseActivity : ComponentActivity() {

    @Composable
    abstract fun UpdateUI()

    abstract fun handleBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                UpdateUI()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBack()
        })
    }
}
