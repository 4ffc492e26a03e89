/*
 * Parcelable argument carrying a WelcomeProgressModel, with parcel code generated by @Parcelize.
 */
package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class CheckLevelArg(
    val welcomeProgress: WelcomeProgressModel
): Parcelable
