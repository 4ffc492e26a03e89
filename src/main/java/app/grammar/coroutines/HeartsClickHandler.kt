/*
 * On a hearts click, shows the restore prompt only when fewer than three hearts remain. Otherwise
 * the state is left unchanged.
 */
package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> HeartsClickHandler(s: SimpleSyntax<GrammarGameState, SE>) {
    if(s.state.hearts < 3) {
        s.reduce {
            state.copy(
                isShowRestore = true
            )
        }
    }
}
