package app.profile

import result.ActivateResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the loading results; every other result is dropped.
class ProfileRefreshCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<ActivateResult<*>> {
    /**
     * T is erased, so a wrong T fails later in the downstream collector, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ActivateResult<*>) {
        val loading = value as? ActivateResult.Loading
        if (loading != null) {
            upstream.emit(loading as T)
        }
    }
}
