/*
 * Connects the game socket, passing the view model to connect; any failure other than cancellation
 * is only logged, not rethrown.
 */
package app.grammartest

import android.util.Log
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun startCoroutine(viewModel: WsGrammarTestViewModel) {
    // A connection failure is logged; cancellation is passed on.
    runCatching {
        viewModel.gameSocket.connect(viewModel)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // The caller carries on without a connection.
        Log.e("WsGrammarTest", "Socket connection failed", e)
    }
}
