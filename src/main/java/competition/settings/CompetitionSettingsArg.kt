/*
 * Parcelable settings argument whose defaults are code 0, minimum bet 50 and play disabled.
 */
package competition.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionSettingsArg(
    val code: Long = 0,
    val minBet: Long = 50,
    val canPlay: Boolean = false
) : Parcelable
