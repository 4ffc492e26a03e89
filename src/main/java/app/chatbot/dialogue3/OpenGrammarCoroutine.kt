package app.chatbot.dialogue3

import app.flow.collectFlow
import app.flow.suspendFlow
import app.navigation.ScreenActions
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

internal class OpenGrammarCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val grammarId: kotlin.Int,
) {
    suspend fun run() {
        val grammarFlow = suspendFlow {
            val allGrammars = viewModel.allGrammarListUseCase.loadAllGrammar()
            // Codes that don't parse as integers never match; if several codes equal grammarId,
            // the first in the list wins.
            val grammar = allGrammars.firstOrNull { it.code.toIntOrNull() == grammarId }
            grammar
        }

        collectFlow(grammarFlow, onSuccess = { grammar ->
            if (grammar != null) {
                val screen = ScreenActions.openGrammar(grammar)
                viewModel.router.navigateTo(screen)
            }
        })
    }
}
