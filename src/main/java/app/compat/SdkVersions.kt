/*
 * Answers platform questions at runtime: whether the device runs S or VanillaIceCream, or a
 * preview build of either, and which SDK extension versions are present. Preview builds are
 * detected by comparing build codenames. Extension versions are read once, when the object is
 * first used, and are 0 below R.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.ChecksSdkIntAtLeast as a_2

object SdkVersions {

    @a_2
    fun isAtLeastS(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true
        }

        // A preview of S reports the previous SDK_INT, so R combined with a codename at or past
        // "S" also counts.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                isCodenameAtLeast("S", Build.VERSION.CODENAME);
    }

    fun isAtLeastVanillaIceCream(): Boolean {
        if (Build.VERSION.SDK_INT >= 35) {
            return true
        }

        return Build.VERSION.SDK_INT >= 34 &&
                isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME);
    }

    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        if ("REL" == buildCodename) {
            // The current build is a release build, so there is no pending SDK.
            return false;
        }

        // The comparison ignores case and is alphabetical: codename "Tiramisu" against "S" gives
        // "TIRAMISU" >= "S", so true, while "UpsideDownCake" against "VanillaIceCream" gives
        // false.
        return buildCodename.uppercase()
            .compareTo(codename.uppercase()) >= 0
    }

    /**
     * Every extension property is gated on R alone and is evaluated only once.
     */
    val extensionVersionR =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHelper.getExtensionVersion(Build.VERSION_CODES.R)
        } else {
            0
        }

    val extensionVersionS =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHelper.getExtensionVersion(Build.VERSION_CODES.S)
        } else {
            0
        }

    val extensionVersionT =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        } else {
            0
        }

    val adServicesExtensionVersion =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHelper.getExtensionVersion(1000000)
        } else {
            0
        }

    private object ExtensionVersionHelper {
        fun getExtensionVersion(extensionId: Int): Int {
            return SdkExtensions.getExtensionVersion(extensionId)
        }
    }
}
