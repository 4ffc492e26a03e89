package app.chatbot.dialogue3

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun onTranslateTextChange(
    scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    text: String,
    ) {
    scope.reduce {
        // The stored text is the result of b0 with 50, not the raw input.
        val limitedText = wa0.y_2.b0(50, text)
        state.copy(
            translateState = state.translateState
                .copy(text = limitedText)
            )
    }
}
