package app.grammartest

import com.example.englishapp.feature.grammar.test.view.SubscribeOnCloseEventSuspend
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import orbit.syntax.collectLatestIn

internal fun viewReadyCoroutine(viewModel: WsGrammarTestViewModel) {
    viewModel.collectLatestIn(SubscribeOnCloseEventSuspend(viewModel, null))
    // Not suspending, so the start event is logged right after subscribing, without waiting.
    viewModel.analytics.log("gram_test_start")
}
