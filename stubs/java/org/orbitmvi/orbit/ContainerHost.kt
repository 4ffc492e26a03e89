// Stand-in for the Orbit MVI library (org.orbit-mvi, not served): a container host is a store owner.
package org.orbitmvi.orbit

import app.mvi.MviStore
import app.mvi.StoreOwner

interface ContainerHost<STATE, SIDE_EFFECT> : StoreOwner<STATE, SIDE_EFFECT> {
    val container: Container<STATE, SIDE_EFFECT>

    override val store: MviStore<STATE, SIDE_EFFECT>
        get() = container
}
