/*
 * Shared layer state: a selection flag, four edge coordinates, and an id that defaults to a random
 * UUID string.
 */
package app.layer

import java.util.UUID

abstract class LayerItem {
    var isSelected: Boolean = false
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
    var id: String = UUID.randomUUID().toString()
}
