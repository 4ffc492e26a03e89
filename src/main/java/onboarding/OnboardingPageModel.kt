/*
 * Describes one onboarding page by its title, description and image resource ids.
 */
package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingPageModel(
	@StringRes val titleRes: Int,
	@StringRes val descriptionRes: Int,
	@DrawableRes val imageRes: Int
)
