/*
 * Finds the grammar whose numeric code equals the given id and asks the dialogue repository to
 * navigate to it. If no grammar matches, nothing happens.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import flows.collectRequest
import flows.requestFlow
import app.navigation.ScreenActions

class OpenGrammarCoroutine(
    private val viewModel: DialogueViewModel,
    private val grammarId: Int
) {

    suspend fun open() {
        requestFlow(FindGrammarByIdCoroutine(grammarId, viewModel)::invoke)
            .collectRequest(null, GrammarSelectedHandler(viewModel)::invoke)
    }

    private class FindGrammarByIdCoroutine(
        private val grammarId: Int,
        private val viewModel: DialogueViewModel
    ) {

        suspend operator fun invoke(): GrammarMainData? =
            viewModel.dialogueSettings.loadAllGrammar().firstOrNull(matchGrammarId())

        private fun matchGrammarId() = { grammar: GrammarMainData ->
            grammar.code.toIntOrNull().let { it != null && it == grammarId }
        }
    }

    private class GrammarSelectedHandler(private val viewModel: DialogueViewModel) {

        suspend operator fun invoke(grammar: GrammarMainData?) {
            grammar?.let { viewModel.dialogueRepository.navigateTo(ScreenActions.openGrammar(it)) }
        }
    }
}
