/*
 * Holds the onboarding screen state: a loading flag, an optional type string, and a default list
 * of pages built from string resources and literal image ids.
 */
package onboarding

import org.letmespeak.R

/**
 * Without an argument, onboarding always has three pages in first, second, third order.
 */
data class AuthState (
	val isLoading: Boolean = false,
	val type: String? = null,
	val onboarding : List<OnboardingPageModel> = listOf(
		OnboardingPageModel(
			titleRes = R.string.onboarding_first_page_title,
			descriptionRes = R.string.onboarding_first_page_description,
			imageRes = 2131232871
		),
		OnboardingPageModel(
			titleRes = R.string.onboarding_second_page_title,
			descriptionRes = R.string.onboarding_second_page_description,
			imageRes = 2131232872
		),
		OnboardingPageModel(
			titleRes = R.string.onboarding_third_page_title,
			descriptionRes = R.string.onboarding_third_page_description,
			imageRes = 2131232873
		)
	)
)
