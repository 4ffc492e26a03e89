package app.welcome2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

/**
 * Parcelable so it can be passed in a Bundle; WelcomeProgressModel must be parcelable too.
 */
@Parcelize
data class WelcomeLevelArg(
    val welcomeProgress: WelcomeProgressModel,
) : Parcelable
