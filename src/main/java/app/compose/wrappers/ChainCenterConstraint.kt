package app.compose.wrappers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centres the label vertically on the reference's bottom edge and horizontally in the parent
class ChainCenterConstraint(private val center: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(desc: ConstrainScope) {
        desc.top.linkTo(center.bottom)
        desc.bottom.linkTo(center.bottom)
        // With the image itself centred in the parent, this also lines the label up with the
        // image's centre.
        desc.start.linkTo(desc.parent.start)
        desc.end.linkTo(desc.parent.end)
    }
}
