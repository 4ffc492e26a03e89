/*
 * Only posts a ScrollToEnd effect for the view and changes no state.
 */
package app.chatbot.dialogue3

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.showFinishDialogue() {
    postSideEffect(DialogueEffect.ScrollToEnd)
}
