/*
 * Wraps an effect as a suspend coroutine block that only calls its b().
 */
package claim.ui

import kotlinx.coroutines.CoroutineScope

internal class FragmentEffectAction(private val effect: d1.q_2) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        effect.b()
    }
}
