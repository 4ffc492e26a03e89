/*
 * Zero-argument callback that starts the game; each invoke builds a new StartGameContinuation from
 * the model and null, then passes it to collectLatestIn.
 */
package grammar.game.screen

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import app.grammar.coroutines.StartGameContinuation
import orbit.syntax.collectLatestIn

class StartGameFunction(val model: GrammarGameViewModel) : () -> Unit {
    override fun invoke() {
        model.collectLatestIn(StartGameContinuation(model, null))
    }
}
