package app.welcome.arg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgress

@Parcelize
data class ContentArg(val welcomeProgress: WelcomeProgress) : Parcelable
