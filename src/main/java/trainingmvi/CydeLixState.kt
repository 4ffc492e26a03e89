package trainingmvi

import android.os.Parcelable
import app.bugreport.model.BugReportItem
import kotlinx.parcelize.Parcelize

/**
 * The word training's screen state (CydeLixViewModel's store). [hearts] left of three (a wrong
 * answer costs one, a restore gives three back), [progress] of [wordsCount] steps.
 */
@Parcelize
data class CydeLixState(
    val passed: Boolean = false,
    val hearts: Int = 3,
    val failsCount: Int = 0,
    val progress: Int = 0,
    val wordsCount: Int = 0,
    val hasUnlimitedHearts: Boolean = false,
    val isLoading: Boolean = false,
    val messageSent: Boolean = false,
    val captchaChecked: Boolean = false,
    val reportOptions: List<BugReportItem> = emptyList(),
) : Parcelable {
    /** No heart left: the next wrong answer ends the training unless hearts are restored. */
    val isGameOver: Boolean get() = hearts <= 0
}
