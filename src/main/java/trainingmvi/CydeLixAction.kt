package trainingmvi

import app.training.view.TrainType
import app.training.view.TrainViewState
import com.example.englishapp.model.data.words.Word

/** The word training's side effects, for CydeLixFragment. */
sealed interface CydeLixAction {
    /** The next step: [type] for [word]; [finished] once every type has run (the wrong words again). */
    data class OpenTraining(val type: TrainType, val finished: Boolean, val word: Word) : CydeLixAction
    /** Every step is done. */
    data class BrilaZo(val finished: Boolean) : CydeLixAction
    object BugReportSent : CydeLixAction
    data class ShowTraining(val viewState: TrainViewState) : CydeLixAction
    /** Out of hearts: the restore dialog with the [cost] of three new ones. */
    data class ShowRestoreDialog(val cost: Int) : CydeLixAction
    object ShowHeartsHint : CydeLixAction
    object ShowPermissionDialog : CydeLixAction
    object Empty : CydeLixAction
    data class PreloadImages(val images: List<String>) : CydeLixAction
}
