/*
 * Builds a top bar with an empty title whose navigation slot shows ShakeIndicatorContent, passing
 * enabled and wiring onShake to onDone.
 */
package valtario

import androidx.compose.runtime.Composable
import valtario.ShakeIndicatorContent
import app.ui.TopBarWithSlots

@Composable
internal fun ValtaRioScaffold(enabled: Boolean, onDone: () -> Unit) {
    TopBarWithSlots(
        title = {},
        navigationIcon = { ShakeIndicatorContent(enabled, onShake = onDone).Content() },
    )
}
