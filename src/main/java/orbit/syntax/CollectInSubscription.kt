package orbit.syntax

import app.idling.withIdling
import app.mvi.StoreOwner

/**
 * Hands [block] to the owner's store as an [Action], so it runs in the caller's coroutine and
 * this returns only when the block is done.
 */
class CollectInSubscription<S, SE>(
    private val owner: StoreOwner<S, SE>,
    private val registerIdling: Boolean,
    private val block: suspend StoreScope<S, SE>.() -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.store.handleAction(Action { context ->
            context.withIdling(registerIdling) { StoreScope(this).block() }
        })
    }
}
