/*
 * Sends the answer over the game socket; a null answer becomes an empty string, and failures are
 * discarded.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel

suspend fun answerClickedCoroutine(
    viewModel: WsGrammarTestViewModel,
    answer: String?,
) {
    runCatching { viewModel.gameSocket.answerGrammarTest(answer.orEmpty()) }
}
