/*
 * Once the view is ready, it starts collecting through subscribeOnCloseEvent and logs the start of
 * the test to analytics.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.subscribeOnCloseEvent
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import orbit.syntax.collectLatestIn

internal fun viewReadyCoroutine(viewModel: WsGrammarTestViewModel) {
    viewModel.collectLatestIn { subscribeOnCloseEvent(viewModel) }
    // Sent without parameters, unlike the finish event.
    viewModel.analyticsUseCase.logEvent("gram_test_start")
}
