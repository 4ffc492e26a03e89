/*
 * Parcelable state of the welcome level screen. The fragment binds only welcomeProgress, and
 * periodMaxProgress defaults to 0.
 */
package welcome.level

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class WsWelcomeLevelState(
    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel(),
    val periodMaxProgress: Int = 0
) : Parcelable
