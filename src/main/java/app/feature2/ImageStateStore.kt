/*
 * Holds the current and original image strings in shared preferences and mirrors each one in a
 * StateFlow so observers see changes. The preferences and both flows are created lazily on first
 * use, which needs Koin to be running so it can supply AppPrefs.
 */
package app.feature2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext
import android.content.SharedPreferences
import app.prefs.AppPrefs

object ImageStateStore {
    private val sharedPref: SharedPreferences by lazy {
        GlobalContext.get().get<AppPrefs>().getPrefs()
    }

    // Seeded with the value stored in preferences
    private val currentImageState: MutableStateFlow<String> by lazy {
        MutableStateFlow(currentImage)
    }

    private val originalImageState: MutableStateFlow<String> by lazy {
        MutableStateFlow(originalImage)
    }

    fun getCurrentImageFlow(): StateFlow<String> {
        return currentImageState
    }

    fun getOriginalImageFlow(): StateFlow<String> {
        return originalImageState
    }

    /**
     * Every read goes to preferences, so after a restart this returns the last saved value, and an
     * absent key reads as an empty string.
     */
    var currentImage: String
        get() = sharedPref.getString("current_image", "") ?: ""
        set(value) {
            val editor = sharedPref.edit()
            // Observers get the value before the write lands, because apply() saves in the
            // background; a StateFlow emits nothing when the value is unchanged.
            currentImageState.value = value
            editor.putString("current_image", value)
            editor.apply()
        }

    var originalImage: String
        get() = sharedPref.getString("original_image", "") ?: ""
        set(value) {
            val editor = sharedPref.edit()
            originalImageState.value = value
            editor.putString("original_image", value)
            editor.apply()
        }
}
