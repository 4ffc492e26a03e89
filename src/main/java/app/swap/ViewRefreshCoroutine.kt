/*
 * Ignores the given coroutine scope and only calls b on the injected refresher.
 */
package app.swap

import d1.q_2
import kotlinx.coroutines.CoroutineScope

class ViewRefreshCoroutine(
    private val refresher: q_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        refresher.b()
    }
}
