/*
 * Pins an element to the parent's top edge, centred horizontally by linking both start and end.
 */
package app.compose.wrappers

import androidx.constraintlayout.compose.ConstrainScope

object CenterParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(desc: ConstrainScope) {
        desc.start.linkTo(desc.parent.start)
        desc.top.linkTo(desc.parent.top)
        desc.end.linkTo(desc.parent.end)
    }
}
