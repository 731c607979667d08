/*
 * A layer item with an optional bitmap and text; null text is stored as empty.
 */
package app.layer

import android.graphics.Bitmap

class BitmapLayerItem(id: String, text: String?) : LayerItem() {
    var bitmap: Bitmap? = null
    var text: String = ""

    init {
        this.id = id
        this.text = text ?: ""
    }
}
