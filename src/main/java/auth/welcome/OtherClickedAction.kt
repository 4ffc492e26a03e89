/*
 * Answers this click by posting SkipOnboarding as a side effect, leaving the state unchanged.
 */
package auth.welcome

import onboarding.AuthState
import onboarding.OnboardingAction
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<AuthState, OnboardingAction>.OtherClickedAction() {
    postSideEffect(OnboardingAction.SkipOnboarding)
}
