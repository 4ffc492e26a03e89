/*
 * Pins an element to the parent's top and centres it horizontally; drawRarityLabel places its
 * image this way.
 */
package app.compose.wrappers

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(desc: ConstrainScope) {
        desc.start.linkTo(desc.parent.start)
        desc.top.linkTo(desc.parent.top)
        desc.end.linkTo(desc.parent.end)
    }
}
