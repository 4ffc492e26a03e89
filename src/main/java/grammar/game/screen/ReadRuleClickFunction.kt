/*
 * Adapts a view model into a zero-argument click callback; every call builds a fresh
 * ReadRuleClickHandler with null and hands it to collectLatestIn.
 */
package grammar.game.screen

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import app.grammar.coroutines.ReadRuleClickHandler
import orbit.syntax.collectLatestIn

class ReadRuleClickFunction(
    val model: GrammarGameViewModel,
) : () -> Unit {
    override fun invoke() {
        model.collectLatestIn(ReadRuleClickHandler(model, null))
    }
}
