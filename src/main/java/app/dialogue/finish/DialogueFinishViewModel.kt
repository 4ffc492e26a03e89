/*
 * Declares what the dialogue finish flow needs: a store over DialogueViewState and DialogueEvent,
 * plus a DialogPlayer, a DialogueEventListener and a QuantumUseCase.
 */
package app.dialogue.finish

import app.mvi.StoreOwner
import app.dialogue.analytics.DialogueEventListener
import app.dialogue.player.DialogPlayer
import app.quantum.QuantumUseCase
import dialogue.DialogueEvent
import dialogue.DialogueViewState

interface DialogueFinishViewModel : StoreOwner<DialogueViewState, DialogueEvent> {
    val textToSpeechHelper: DialogPlayer
    val dialogueAnalytics: DialogueEventListener
    val taskRepository: QuantumUseCase
}
