/*
 * Disconnects the game socket, discarding any exception thrown.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel

internal suspend fun stopCoroutine(viewModel: WsGrammarTestViewModel) {
    runCatching {
        viewModel.gameSocket.disconnect()
    }
}
