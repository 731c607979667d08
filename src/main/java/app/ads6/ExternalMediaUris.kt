/*
 * Holds a lazily loaded reference to the clothes settings and picks the external images MediaStore
 * URI, using the primary external volume on Android Q and later.
 */
package app.ads6

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.config6.ClothesConfigModel
import clothes.ClothesConfigHolder

internal class ExternalMediaUris(private val context: Context) {

    private val settings = lazy { loadSettings() }
    private val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    private fun loadSettings(): ClothesConfigModel = ClothesConfigHolder.configClothes

}
