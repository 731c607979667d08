package selectphoto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The beautify photo picker's state: the photo picked last (kept across recreation). */
class PhotoStateViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    var pickedPath: String?
        get() = savedStateHandle["picked_path"]
        set(value) {
            savedStateHandle["picked_path"] = value
        }
}
