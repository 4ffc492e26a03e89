package app.compose.wrappers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centres the label vertically on the bottom edge of the given reference
class ChainEndConstraint(private val end: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    /**
     * Linking top and bottom to the same edge makes the label straddle it, half above and half
     * below.
     */
    override fun invoke(desc: ConstrainScope) {
        desc.top.linkTo(end.bottom)
        desc.start.linkTo(end.start)
        desc.bottom.linkTo(end.bottom)
        desc.end.linkTo(end.end)
    }
}
