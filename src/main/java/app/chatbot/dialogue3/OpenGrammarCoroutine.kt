/*
 * Loads every grammar entry, picks the first whose code parses to the given id, and navigates to
 * that grammar's screen.
 */
package app.chatbot.dialogue3

import flows.collectResult
import result.resultFlow
import app.navigation.ScreenActions
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

internal class OpenGrammarCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val grammarId: kotlin.Int,
) {
    suspend fun run() {
        val grammarFlow = resultFlow {
            val allGrammars = viewModel.transcriptionService.loadAllGrammar()
            // A code that is not numeric parses to null and never matches; for example, code "12"
            // matches grammarId 12.
            val grammar = allGrammars.firstOrNull { it.code.toIntOrNull() == grammarId }
            grammar
        }

        collectResult(grammarFlow, onSuccess = { grammar ->
            if (grammar != null) {
                val screen = ScreenActions.openGrammar(grammar)
                viewModel.navigator.navigateTo(screen)
            }
        })
    }
}
