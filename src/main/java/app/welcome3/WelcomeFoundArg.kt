package app.welcome3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgress

/**
 * Parcelize generates the Parcelable code, so the progress can travel in a Bundle.
 */
@Parcelize
data class WelcomeFoundArg(
    val onboardingProgress: WelcomeProgress,
) : Parcelable
