package app.chatbot.dialogue3

import app.chat.MicState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The recognised speech goes into the input: the text so far while the learner speaks, and once it
 * is final the microphone is idle again, the text ready to send.
 */
internal class SubmitTextAction(
    private val text: String,
    private val isFinal: Boolean,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        scope.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    text = text,
                    micState = if (isFinal) MicState.Idle else state.inputState.micState,
                )
            )
        }
    }
}
