/*
 * Listener that sets the card to GONE when its animation ends, so the card leaves the layout and
 * takes no space. Start, cancel and repeat are ignored.
 */
package app.login.actions

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

class CardHideListener(
    private val card: MaterialCardView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        card.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
