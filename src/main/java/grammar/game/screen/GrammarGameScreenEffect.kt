package grammar.game.screen

import kotlinx.coroutines.CoroutineScope
import m0.i4_2

// Suspend block launched by the grammar game screen; it awaits the given state's call.
fun GrammarGameScreenEffect(state: i4_2): suspend CoroutineScope.() -> Unit = {
    state.b()
}
