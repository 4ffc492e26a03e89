/*
 * Parcelable state with a progress flag that starts true, an optional selected LanguageItem, the
 * item list and a WelcomeProgressModel, so it can be written to a Parcel.
 */
package app.welcome4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import language2.LanguageItem
import welcome.progress.WelcomeProgressModel

@Parcelize
data class WelcomeLanguageState(
    val isProgress: Boolean = true,
    val selected: LanguageItem? = null,
    val items: List<LanguageItem> = listOf(),
    val welcomeProgress : WelcomeProgressModel = WelcomeProgressModel()
) : Parcelable
