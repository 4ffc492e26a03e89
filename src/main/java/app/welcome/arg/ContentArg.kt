/*
 * Parcelable wrapper for a welcome progress model; @Parcelize generates its parceling code.
 */
package app.welcome.arg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class ContentArg(val welcomeProgress: WelcomeProgressModel) : Parcelable
