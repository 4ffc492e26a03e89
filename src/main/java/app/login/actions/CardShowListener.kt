/*
 * Listener that, as soon as its animation starts, makes the card VISIBLE and has the fragment fade
 * its alpha to 1. The card is therefore shown while it slides in.
 */
package app.login.actions

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

class CardShowListener(
    private val fragment: NewLoginFragment,
    private val card: MaterialCardView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        card.visibility = View.VISIBLE
        fragment.animateCardAlpha(card, 1f)
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
