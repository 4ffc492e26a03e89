package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgress

/**
 * welcomeProgress must be a type Parcelize can write, such as a Parcelable, or this class does not
 * compile.
 */
@Parcelize
data class CheckLevelArg(
    val welcomeProgress: WelcomeProgress
): Parcelable
