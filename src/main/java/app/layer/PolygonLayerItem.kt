/*
 * A layer item that holds a closed polygon Path and a RectF copying its edge values. The
 * constructor copies the id and edges into the base fields, fills bounds from the same edges, and
 * then builds the path from the coordinate list.
 */
package app.layer

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

class PolygonLayerItem(
    id: String,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    coordinates: List<PointF>,
) :
    LayerItem() {

    val path = Path()
    val bounds = RectF()

    init {
        this.id = id
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        updateBounds(left, top, right, bottom)
        updatePath(coordinates)
    }

    private fun appendPoints(currentPath: Path, points: List<PointF>) {
        if (points.isEmpty()) return
        // The first point starts the subpath with moveTo and each later point adds a straight
        // segment. Close then joins the last point back to the first.
        points.forEachIndexed { index, pointF ->
            when (index == 0) {
                true -> currentPath.moveTo(pointF.x, pointF.y)
                else -> currentPath.lineTo(pointF.x, pointF.y)
            }
        }
    }

    private fun updatePath(coordinates: List<PointF>) {
        // Resetting first means each build starts from an empty path.
        path.reset()
        appendPoints(path, coordinates)
        path.close()
    }

    private fun updateBounds(l: Float, t: Float, r: Float, b: Float) {
        bounds.left = l
        bounds.top = t
        bounds.right = r
        bounds.bottom = b
    }
}
