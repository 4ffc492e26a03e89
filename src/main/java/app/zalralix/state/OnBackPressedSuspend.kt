/*
 * Emits a BackPressed side effect from an Orbit intent and leaves the screen state unchanged.
 */
package app.zalralix.state

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ZalraLixCurrencyViewState, ViewEvent>.onBackPressedSuspend() {
    postSideEffect(ViewEvent.BackPressed)
}
