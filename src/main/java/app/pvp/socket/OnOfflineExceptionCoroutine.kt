/*
 * On an offline exception, posts only a ClearAction side effect. The state stays unchanged and no
 * view model is needed.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OnOfflineExceptionCoroutine : suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {

        syntax.postSideEffect(GameAction.ClearAction)
    }
}
