/*
 * A suspend block that calls b on the held list state when run in a coroutine scope.
 */
package app.chatbot.dialogue3

import kotlinx.coroutines.CoroutineScope
import m0.i4_2

internal class ListScrollEffect(
    private val listState: i4_2
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.b()
    }
}
