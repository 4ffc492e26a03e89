package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel

internal suspend fun startCoroutine(viewModel: WsGrammarTestViewModel) {
    // Any connection failure is swallowed without logging or rethrowing.
    runCatching {
        viewModel.gameSocket.connect(viewModel)
    }
}
