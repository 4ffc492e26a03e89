/*
 * Defines the one-off events the dialogue store posts to its screen: dialogs, answer toasts,
 * scroll requests, exit, audio playback and system screens opened from an Activity. The interface
 * is sealed, so a `when` over these events can be exhaustive.
 */
package dialogue

import restore.domain.RestoreType
import android.app.Activity
import app.prilevik.PrileVikModel

sealed interface DialogueEvent {
    /**
     * Only the cost is required; the type falls back to DIALOGUE.
     */
    data class ShowRestoreHeartsDialog(
        val cost: Int,
        val type: RestoreType = RestoreType.DIALOGUE,
    ) : DialogueEvent

    data class ShowRewardDialog(
        val contentId: String,
        val result: PrileVikModel,
    ) : DialogueEvent

    object NoOp : DialogueEvent

    object ShowCorrectAnswerToast : DialogueEvent

    object ShowWrongAnswerToast : DialogueEvent

    object ScrollMiddle2 : DialogueEvent

    object ScrollTop : DialogueEvent

    object ExitPhraseScreen : DialogueEvent

    /** Speaks [audioText], then calls [onFinished]. */
    data class PlayAudio(val audioText: String, val onFinished: () -> Unit) : DialogueEvent

    /** Opens a system screen from the activity. */
    data class OpenUseCase(val systemCase: SystemCase) : DialogueEvent {
        fun interface SystemCase {
            fun open(activity: Activity)
        }
    }
}
