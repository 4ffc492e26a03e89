/*
 * Handles a menu tap by posting the ShowMenu effect, with no state change.
 */
package ixtenex

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<IxteNexViewState, IxteNexEffect>.menuClick() {
    postSideEffect(IxteNexEffect.ShowMenu)
}
