/*
 * Switches the microphone state to Recording once speech can be captured, leaving the rest of the
 * input state unchanged.
 */
package app.chatbot.dialogue3

import app.chat.MicState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.onRecognizeReadyForSpeech() {
    reduce {
        state.copy(
            inputState = state.inputState.copy(
                micState = MicState.Recording
            )
        )
    }
}
