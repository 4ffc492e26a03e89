/*
 * Listener that chains a second animation once the first one ends. The card stays at its resting
 * position, then slides along Y from 0 to translationDistance. Fade and hide listeners are
 * attached, so the card fades out and ends up GONE after the slide.
 */
package app.login.actions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.google.android.material.card.MaterialCardView

class CardSlideOutListener(
    private val card: MaterialCardView,
    private val translationDistance: Float,
    private val fragment: NewLoginFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val slideOutAnimation =
            ObjectAnimator.ofFloat(
                card,
                View.TRANSLATION_Y,
                0f,
                translationDistance
            )
                .apply {
                    // The card holds for 2000 ms before it moves. It then slides for 600 ms, for
                    // example from 0 to minus 64 dp when the fragment passes its cardHeight.
                    startDelay = 2000
                    addListener(CardFadeInListener(fragment, card))
                    addListener(CardHideListener(card))
                    duration = 600
                }
        slideOutAnimation.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
