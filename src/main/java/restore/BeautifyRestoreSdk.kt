package restore

import android.app.Activity
import android.content.Intent
import com.elrino.restore.internal.ui.activity.RestoreActivity

/**
 * The restore module's entry for the host: opens the restore screen with a photo. RestoreModule.initialize must
 * have run first.
 */
object BeautifyRestoreSdk {

    fun getSdk(): BeautifyRestoreSdk = this

    fun open(activity: Activity, image: String) {
        activity.startActivity(
            Intent(activity, RestoreActivity::class.java).putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", image)
        )
    }
}
