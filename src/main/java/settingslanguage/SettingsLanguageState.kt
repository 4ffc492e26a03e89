/*
 * Parcelable language settings state that starts in progress with an empty language list.
 */
package settingslanguage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import language2.LanguageItem

@Parcelize
data class SettingsLanguageState(
    val isProgress: Boolean = true,
    val languageList: List<LanguageItem> = emptyList()
) : Parcelable
