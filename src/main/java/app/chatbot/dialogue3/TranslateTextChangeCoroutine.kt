/*
 * Writes edited translate input into the view state and keeps the other fields; input of 50
 * characters or fewer is stored whole.
 */
package app.chatbot.dialogue3

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun onTranslateTextChange(
    scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    text: String,
    ) {
    scope.reduce {
        // The stored text is the input's first 50 characters.
        val limitedText = text.take(50)
        state.copy(
            translateState = state.translateState
                .copy(text = limitedText)
            )
    }
}
