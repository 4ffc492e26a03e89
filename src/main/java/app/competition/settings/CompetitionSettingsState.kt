/*
 * Parcelable state for competition settings. It holds the rule list, profile, deposit bounds and
 * user deposit, a committed rule and a separate in-dialog rule, and flags.
 */
package app.competition.settings

import android.os.Parcelable
import app.progress.model.LessonItem
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionSettingsState(
    private val isProgress: Boolean = true,
    val rules: List<LessonItem> = emptyList(),
    val profile: ProfileModel? = null,
    val minDeposit: Long = 50,
    val maxDeposit: Long = 0,
    val userDeposit: Long = 50,
    val selectedRule: LessonItem = LessonItem.EmptyItem.EMPTY,
    val dialogSelectedRule: LessonItem = LessonItem.EmptyItem.EMPTY,
    val isError: Boolean = false,
    val isSwitch: Boolean = false,
    val canPlay: Boolean = false
) : Parcelable {

    /**
     * This is the only read access to the private isProgress, which starts true. copy() can still
     * set it.
     */
    fun getIsProgress() = isProgress

    /** No profile yet and no error: the screen's overlay shows progress. */
    val isLoading: Boolean get() = profile == null && !isError
}
