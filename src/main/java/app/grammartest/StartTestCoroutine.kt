package app.grammartest

import android.util.Log
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import orbit.syntax.StoreScope
import rd0.a_2

internal suspend fun startTestCoroutine(viewModel: WsGrammarTestViewModel, scope: StoreScope<GrammarTestState, *>) {
    // Set the log tag, then write the message
    a_2.a.k("AppSocket")
    a_2.a.a("register")
    // Registration failures are logged with the full stack trace and never rethrown to the caller.
    runCatching {
        viewModel.gameSocket.grammarTest(scope.state.gameId)
    }.onSuccess {
        a_2.a.k("AppSocket")
        a_2.a.a("onSuccess register")
    }.onFailure {
        a_2.a.k("AppSocket")
        a_2.a.b("onFailure register ${Log.getStackTraceString(it)}")
    }
}
