/*
 * Listener that, when the animation it is attached to starts, asks the fragment to fade the card
 * to alpha 0. It does nothing on end, cancel or repeat.
 */
package app.login.actions

import android.animation.Animator
import com.google.android.material.card.MaterialCardView

class CardFadeInListener(
    private val fragment: NewLoginFragment,
    private val card: MaterialCardView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        fragment.animateCardAlpha(card, 0f)
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
