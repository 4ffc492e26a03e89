package app.mvi.store

import app.mvi.DelegatingMviStore
import app.mvi.MviStore
import kotlinx.coroutines.CoroutineScope

/**
 * The store handed to owners: forwards everything to [delegate], the container built for
 * [initialState] in [scope].
 */
class StoreImpl<S, SE>(
    val initialState: S,
    val scope: CoroutineScope,
    override val delegate: MviStore<S, SE>,
) : DelegatingMviStore<S, SE> {
    override val state get() = delegate.state
    override val sideEffects get() = delegate.sideEffects
}
