/*
 * Immutable rectangle given by its four edges plus a separate CornerRadius for each corner, with
 * value equality, matching hashing and a compact string form.
 */
package app.geometry

class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: CornerRadius,
    val topRightRadius: CornerRadius,
    val bottomRightRadius: CornerRadius,
    val bottomLeftRadius: CornerRadius
) {
    /**
     * Computed on each access; negative when the edges are inverted.
     */
    val width: Float get() = right - left
    val height: Float get() = bottom - top


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false

        // compareTo rather than == makes NaN equal to itself and 0f differ from -0f, which agrees
        // with the bit-based Float hashCode used below.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        // Corners use CornerRadius's own equals.
        if (topLeftRadius != other.topLeftRadius) return false
        if (topRightRadius != other.topRightRadius) return false
        if (bottomRightRadius != other.bottomRightRadius) return false
        if (bottomLeftRadius != other.bottomLeftRadius) return false

        return true
    }

    /**
     * Combines the same eight fields as equals with the usual 31 multiplier, so equal rects always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val tl = topLeftRadius
        val tr = topRightRadius
        val br = bottomRightRadius
        val bl = bottomLeftRadius

        val rectString = "${left.toFixed(1)}, ${top.toFixed(1)}, ${right.toFixed(1)}, ${bottom.toFixed(1)}"
        // If all four corners are equal and circular (x == y), one radius is printed. If they are
        // equal but elliptical, x and y are printed. If any corner differs, all four are listed.
        return if (tl == tr && tr == br && br == bl) {
            if (tl.x == tl.y) {
                "RoundRect(rect=$rectString, radius=${tl.x.toFixed(1)})"
            } else {
                "RoundRect(rect=$rectString, x=${tl.x.toFixed(1)}, y=${tl.y.toFixed(1)})"
            }
        } else {
            "RoundRect(rect=$rectString, topLeft=$tl, topRight=$tr, bottomRight=$br, bottomLeft=$bl)"
        }
    }

    companion object {
        private val Zero = RoundRectFactory.create(0f, 0f, 0f, 0f, CornerRadius.Zero)
    }
}
