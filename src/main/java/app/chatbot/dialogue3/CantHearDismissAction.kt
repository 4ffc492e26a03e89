/*
 * Dismisses the voice error shown in the dialogue by reducing the state with inputState.voiceError
 * cleared and all other fields kept.
 */
package app.chatbot.dialogue3

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class CantHearDismissAction {
    suspend operator fun invoke(scope: StoreScope<ChatBotDialogueViewState, DialogueEffect>) {
        scope.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    voiceError = null,
                )
            )
        }
    }
}
