/*
 * Handles a back action: when the fragment's included bar is visible it is hidden and the top
 * panel shown; otherwise the parent back stack is popped.
 */
package app.camera2

import android.view.View
import app.databinding2.CameraBinding

class BindingVisibilityUpdater(
    private val fragment: CameraCaptureFragment,
    private val binding: CameraBinding,
) {
    fun run() {
        if (fragment.binding?.includedBar?.root?.visibility == View.VISIBLE) {
            binding.includedBar.root.visibility = View.GONE
            binding.topPanel.visibility = View.VISIBLE
        } else {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
