/*
 * Handles a continue tap: plays tap feedback through authHelper, which must be a DialogPlayer or
 * the cast throws, then posts a scroll to the next onboarding page if one exists.
 */
package auth.welcome

import app.dialogue.player.DialogPlayer
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import onboarding.AuthState
import onboarding.OnboardingAction
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<AuthState, OnboardingAction>.ContinueClickAction(model: AuthViewModel, index: Int) {
    (model.authHelper as DialogPlayer).playRecognitionTap()
    // With three pages (lastIndex 2), index 2 gives 3, so nothing is posted.
    val nextIndex = index + 1
    // Only scroll while there is a next onboarding page
    if (nextIndex <= state.onboarding.lastIndex) {
        postSideEffect(OnboardingAction.ScrollPageAction(nextIndex))
    }
}
