// Stand-in for constraintlayout-compose (not served): ConstraintLayout with only the members this app calls.
// A child given constrainAs is centred between the anchors its start and end (top and bottom) are linked to, as
// the library does with its default bias; with one side linked it lines up with that anchor; an unlinked axis
// stays at the start. The layout wraps its children; a reference must be placed before a child that links to it.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

class ConstrainedLayoutReference internal constructor() {
    val start = VerticalAnchor(this, false)
    val end = VerticalAnchor(this, true)
    val top = HorizontalAnchor(this, false)
    val bottom = HorizontalAnchor(this, true)
}

/** An x edge of a reference (its end when [far]). */
class VerticalAnchor internal constructor(internal val reference: ConstrainedLayoutReference, internal val far: Boolean)

/** A y edge of a reference (its bottom when [far]). */
class HorizontalAnchor internal constructor(internal val reference: ConstrainedLayoutReference, internal val far: Boolean)

class VerticalLink internal constructor() {
    internal var target: VerticalAnchor? = null

    fun linkTo(anchor: VerticalAnchor) {
        target = anchor
    }
}

class HorizontalLink internal constructor() {
    internal var target: HorizontalAnchor? = null

    fun linkTo(anchor: HorizontalAnchor) {
        target = anchor
    }
}

class ConstrainScope internal constructor(val parent: ConstrainedLayoutReference) {
    val start = VerticalLink()
    val end = VerticalLink()
    val top = HorizontalLink()
    val bottom = HorizontalLink()
}

class ConstrainedLayoutReferences internal constructor() {
    private val references = List(2) { ConstrainedLayoutReference() }

    operator fun component1() = references[0]
    operator fun component2() = references[1]
}

class ConstraintLayoutScope internal constructor() {
    internal val parent = ConstrainedLayoutReference()
    internal val scopes = LinkedHashMap<ConstrainedLayoutReference, ConstrainScope>()

    fun createRefs() = ConstrainedLayoutReferences()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        scopes[ref] = ConstrainScope(parent).apply(constrainBlock)
        return layoutId(ref)
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val x = HashMap<ConstrainedLayoutReference, IntArray>()
        val y = HashMap<ConstrainedLayoutReference, IntArray>()
        x[scope.parent] = intArrayOf(0, width)
        y[scope.parent] = intArrayOf(0, 0)
        fun edge(map: Map<ConstrainedLayoutReference, IntArray>, ref: ConstrainedLayoutReference?, far: Boolean) =
            ref?.let { map[it]?.get(if (far) 1 else 0) }
        fun place(from: Int?, to: Int?, size: Int) = when {
            from != null && to != null -> (from + to - size) / 2
            to != null -> to - size
            else -> from ?: 0
        }
        val positions = measurables.mapIndexed { i, measurable ->
            val ref = measurable.layoutId as? ConstrainedLayoutReference
            val links = ref?.let { scope.scopes[it] }
            val p = placeables[i]
            val left = place(edge(x, links?.start?.target?.reference, links?.start?.target?.far == true),
                edge(x, links?.end?.target?.reference, links?.end?.target?.far == true), p.width)
            val top = place(edge(y, links?.top?.target?.reference, links?.top?.target?.far == true),
                edge(y, links?.bottom?.target?.reference, links?.bottom?.target?.far == true), p.height)
            if (ref != null) {
                x[ref] = intArrayOf(left, left + p.width)
                y[ref] = intArrayOf(top, top + p.height)
            }
            left to top
        }
        val height = placeables.indices.maxOfOrNull { positions[it].second + placeables[it].height }
            ?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: constraints.minHeight
        layout(width, height) {
            placeables.forEachIndexed { i, p -> p.place(positions[i].first, positions[i].second) }
        }
    }
}
