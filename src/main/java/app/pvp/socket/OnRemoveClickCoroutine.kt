/*
 * Removes the last element of userInput, so "abc" becomes "ab". dropLast on an already empty input
 * yields empty instead of throwing.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class OnRemoveClickCoroutine : suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {

        syntax.reduce { state.copy(userInput = state.userInput.dropLast(1)) }
    }
}
