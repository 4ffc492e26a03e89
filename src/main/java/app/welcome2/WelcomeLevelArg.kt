package app.welcome2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgress

/**
 * Parcelable so it can be passed in a Bundle; WelcomeProgress must be parcelable too.
 */
@Parcelize
data class WelcomeLevelArg(
    val welcomeProgress: WelcomeProgress,
) : Parcelable
