package orbit.syntax

import app.idling.withIdling
import app.mvi.StoreOwner

/**
 * Hands [block] to the owner's store as an [Event], so it runs in the store's scope and this
 * returns once it is queued.
 */
class CollectLatestInSubscription<S, SE>(
    private val owner: StoreOwner<S, SE>,
    private val registerIdling: Boolean,
    private val block: suspend StoreScope<S, SE>.() -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.store.handleEvent(Event { context ->
            context.withIdling(registerIdling) { StoreScope(this).block() }
        })
    }
}
