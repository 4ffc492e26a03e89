/*
 * Swaps the source and target translation languages inside one reduce, so both values come from
 * the same prior state.
 */
package app.chatbot.dialogue3

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.onSwapLangClick() {
    reduce {
        val newTranslate = state.translateState.let {
            it.copy(sourceLang = it.targetLang, targetLang = it.sourceLang)
        }
        state.copy(translateState = newTranslate)
    }
}
