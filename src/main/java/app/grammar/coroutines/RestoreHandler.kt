/*
 * Closes the restore prompt, refills hearts with the given count (or 3 when null) and resets
 * innerError.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> RestoreHandler(
    s: SimpleSyntax<GrammarGameState, SE>,
    viewModel: GrammarGameViewModel,
    it: Int?
) {
    // Read before reduce, because reduce overwrites hearts. The continue handler runs only when
    // the restore started from zero hearts.
    val isExit = s.state.hearts == 0
    s.reduce {
        state.copy(
            isShowRestore = false,
            hearts = it ?: 3,
            innerError = 0
        )
    }
    if (isExit) {
        viewModel.intent { ContinueClickHandler().handle(this) }
    }
}
