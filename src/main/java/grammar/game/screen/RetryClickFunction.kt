/*
 * Zero-argument retry callback over a privately held view model; each invoke creates a new
 * RetryClickHandler with null and passes it to collectLatestIn.
 */
package grammar.game.screen

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import app.grammar.coroutines.RetryClickHandler
import orbit.syntax.collectLatestIn

class RetryClickFunction(
    private val model: GrammarGameViewModel,
) : () -> Unit {
    override fun invoke() {
        model.collectLatestIn(RetryClickHandler(model, null))
    }
}
