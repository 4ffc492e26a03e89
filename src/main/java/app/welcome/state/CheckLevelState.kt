package app.welcome.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgress

@Parcelize
internal data class CheckLevelState(
    val welcomeProgress: WelcomeProgress
) : Parcelable {

    /**
     * The no-argument constructor starts from a default WelcomeProgress, giving the initial state.
     */
    constructor() : this(WelcomeProgress())
}
