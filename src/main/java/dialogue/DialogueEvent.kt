package dialogue

import app.prilevik.PrileVikModel

/**
 * Sealed so handlers can match every one-off screen event exhaustively.
 */
sealed interface DialogueEvent {
    data class ShowRestoreHeartsDialog(
        val cost: Int,
        val type: Int = 3,
    ) : DialogueEvent

    data class ShowRewardDialog(
        val contentId: String,
        val result: PrileVikModel,
    ) : DialogueEvent

    object NoOp : DialogueEvent
}
