package app.dialogue.finish

import app.mvi.StoreOwner
import dialogue.DialogueEvent
import dialogue.DialogueViewState

/**
 * Store owner over dialogue state and events that UpdateDialogueEnergy receives.
 */
interface DialogueFinishViewModel : StoreOwner<DialogueViewState, DialogueEvent>
