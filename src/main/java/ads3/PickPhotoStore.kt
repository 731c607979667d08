/*
 * Exposes the pick-photo state Int, read straight from BasePrefers with no caching.
 */
package ads3

import adconfig.PickPhotoSource
import com.elrino.artimindchatbox.utils.BasePrefers

internal class PickPhotoStore(private val sharedPref: BasePrefers) : PickPhotoSource {
    override fun getPickPhotoState(): Int = sharedPref.getPickPhotoState()
}
