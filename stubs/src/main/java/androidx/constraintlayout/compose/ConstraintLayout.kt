/*
 * Stand-in for constraintlayout-compose (androidx.constraintlayout:constraintlayout-compose, not served): a
 * ConstraintSet of references made by layout id, each child placed by its start/end/top/bottom links (centred
 * between two links, or stretched between them with Dimension.fillToConstraints) and its margins.
 * ConstraintSet and constrain are inline, so margins may be worked out by composable calls.
 */
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimension private constructor(internal val fill: Boolean) {
    companion object {
        /**
         * Only fillToConstraints is public here; the library's Dimension also offers wrapContent,
         * value and other sizes.
         */
        val fillToConstraints = Dimension(true)
        internal val wrapContent = Dimension(false)
    }
}

/** A side of a reference: 0 start/top, 1 end/bottom. */
class Anchor internal constructor(internal val id: Any, internal val side: Int)

class Link internal constructor(internal val anchor: Anchor, internal val margin: Dp)

class Anchorable internal constructor() {
    internal var link: Link? = null

    fun linkTo(anchor: Anchor, margin: Dp = 0.dp) {
        link = Link(anchor, margin)
    }
}

open class ConstrainedLayoutReference(val id: Any) {
    /**
     * Horizontal and vertical anchors share one type here, so linking a top to a start compiles
     * and reads that side vertically; the library's separate anchor types reject such a link.
     */
    val start = Anchor(id, 0)
    val end = Anchor(id, 1)
    val top = Anchor(id, 0)
    val bottom = Anchor(id, 1)
}

internal object Parent

class ConstrainScope internal constructor() {
    val parent = ConstrainedLayoutReference(Parent)
    val start = Anchorable()
    val end = Anchorable()
    val top = Anchorable()
    val bottom = Anchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
}

class ConstraintSetScope {
    val parent = ConstrainedLayoutReference(Parent)
    val scopes = LinkedHashMap<Any, ConstrainScope>()

    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)

    inline fun constrain(ref: ConstrainedLayoutReference, description: ConstrainScope.() -> Unit) {
        scopes.getOrPut(ref.id) { newScope() }.description()
    }

    @PublishedApi
    internal fun newScope() = ConstrainScope()
}

class ConstraintSet internal constructor(internal val scopes: Map<Any, ConstrainScope>)

inline fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    newConstraintSet(ConstraintSetScope().apply(description))

@PublishedApi
internal fun newConstraintSet(scope: ConstraintSetScope) = ConstraintSet(scope.scopes)

@Composable
fun ConstraintLayout(constraintSet: ConstraintSet, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content, modifier) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val solver = Solver(this, constraintSet, measurables.associateBy { it.layoutId ?: Any() }, width, height)
        layout(width, height) {
            for (id in solver.children.keys) solver.placeable(id).place(solver.x(id), solver.y(id))
        }
    }
}

private class Solver(
    val density: Density,
    set: ConstraintSet,
    val children: Map<Any, Measurable>,
    val width: Int,
    val height: Int,
) {
    val scopes = set.scopes
    val placeables = HashMap<Any, Placeable>()
    val xs = HashMap<Any, Int>()
    val ys = HashMap<Any, Int>()

    fun scope(id: Any) = scopes[id] ?: ConstrainScope()

    fun px(link: Link) = with(density) { link.margin.roundToPx() }

    /** Measured once: stretched between its horizontal (or vertical) links, else as small as it likes. */
    fun placeable(id: Any): Placeable = placeables.getOrPut(id) {
        val s = scope(id)
        val w = if (s.width.fill) span(s.start.link, s.end.link, width, ::anchorX) else null
        val h = if (s.height.fill) span(s.top.link, s.bottom.link, height, ::anchorY) else null
        children.getValue(id).measure(
            Constraints(w ?: 0, w ?: width, h ?: 0, h ?: height),
        )
    }

    fun span(from: Link?, to: Link?, size: Int, anchor: (Anchor) -> Int): Int {
        val a = from?.let { anchor(it.anchor) + px(it) } ?: 0
        val b = to?.let { anchor(it.anchor) - px(it) } ?: size
        return (b - a).coerceAtLeast(0)
    }

    fun anchorX(anchor: Anchor): Int =
        if (anchor.id == Parent) anchor.side * width else x(anchor.id) + anchor.side * placeable(anchor.id).width

    fun anchorY(anchor: Anchor): Int =
        if (anchor.id == Parent) anchor.side * height else y(anchor.id) + anchor.side * placeable(anchor.id).height

    fun x(id: Any): Int = xs.getOrPut(id) {
        val s = scope(id)
        position(s.start.link, s.end.link, placeable(id).width, ::anchorX)
    }

    fun y(id: Any): Int = ys.getOrPut(id) {
        val s = scope(id)
        position(s.top.link, s.bottom.link, placeable(id).height, ::anchorY)
    }

    fun position(from: Link?, to: Link?, size: Int, anchor: (Anchor) -> Int): Int {
        val a = from?.let { anchor(it.anchor) + px(it) }
        val b = to?.let { anchor(it.anchor) - px(it) }
        return when {
            a != null && b != null -> a + (b - a - size) / 2
            a != null -> a
            b != null -> b - size
            else -> 0
        }
    }
}
