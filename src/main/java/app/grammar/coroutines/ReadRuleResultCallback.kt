/*
 * Listener for the rule screen's result: any result, whatever its value, starts a new intent that
 * runs PracticeClickCoroutine.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import com.github.terrakok.cicerone.ResultListener
import org.orbitmvi.orbit.syntax.simple.intent

internal class ReadRuleResultCallback(
    private val viewModel: GrammarGameViewModel
) : ResultListener {
    override fun onResult(it: Any) {
        viewModel.intent {
            with(PracticeClickCoroutine(viewModel)) { invoke() }
        }
    }
}
