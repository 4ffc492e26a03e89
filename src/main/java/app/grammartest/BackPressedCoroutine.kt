/*
 * Handles the back action by calling exit on the view model's result bus.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel

suspend fun backPressedCoroutine(viewModel: WsGrammarTestViewModel) {
    viewModel.resultBus.exit()
}
