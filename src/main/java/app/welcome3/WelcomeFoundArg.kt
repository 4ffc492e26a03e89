/*
 * Wraps one WelcomeProgressModel so it can travel as a Parcelable in a Bundle.
 */
package app.welcome3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class WelcomeFoundArg(
    val onboardingProgress: WelcomeProgressModel,
) : Parcelable
