/*
 * Sealed set of onboarding inputs: scroll to a page, advance, or skip.
 */
package onboarding

sealed class OnboardingAction {
	data class ScrollPageAction(
		val page: Int,
	) : OnboardingAction()

	object NextPage : OnboardingAction()

	object SkipOnboarding : OnboardingAction()
}
