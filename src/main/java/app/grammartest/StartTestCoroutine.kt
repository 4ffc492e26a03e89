/*
 * Registers for the grammar test over the game socket using the game id from the current state. It
 * logs the attempt and its outcome under the AppSocket tag.
 */
package app.grammartest

import android.util.Log
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestEvent
import orbit.syntax.StoreScope
import timber.log.Timber

internal suspend fun startTestCoroutine(viewModel: WsGrammarTestViewModel, scope: StoreScope<WsGrammarTestState, WsGrammarTestEvent>) {
    // Set the log tag, then write the message
    Timber.tag("AppSocket")
    Timber.d("register")
    runCatching {
        viewModel.gameSocket.grammarTest(scope.state.gameId)
    }.onSuccess {
        // A Timber tag applies only to the next log call, so it is set again before each one.
        Timber.tag("AppSocket")
        Timber.d("onSuccess register")
    }.onFailure {
        Timber.tag("AppSocket")
        // Failures are logged with their full stack trace and not rethrown.
        Timber.e("onFailure register ${Log.getStackTraceString(it)}")
    }
}
