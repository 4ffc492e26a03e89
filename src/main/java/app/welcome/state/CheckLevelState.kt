package app.welcome.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class CheckLevelState(
    val welcomeProgress: WelcomeProgressModel
) : Parcelable {

    /**
     * The no-argument constructor starts from a default WelcomeProgressModel, giving the initial state.
     */
    constructor() : this(WelcomeProgressModel())
}
