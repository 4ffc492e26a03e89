// Stand-in for the Orbit MVI library (org.orbit-mvi, not served): the app's own store is the container.
package org.orbitmvi.orbit

import app.mvi.MviStore

typealias Container<STATE, SIDE_EFFECT> = MviStore<STATE, SIDE_EFFECT>
