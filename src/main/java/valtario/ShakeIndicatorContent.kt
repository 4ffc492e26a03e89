/*
 * Content renders a NavigationButton calling onShake, but only while showIndicator is true.
 */
package valtario

import androidx.compose.runtime.Composable
import app.ui.NavigationButton

class ShakeIndicatorContent(val showIndicator: Boolean, val onShake: () -> Unit) {

    @Composable
    fun Content() {
        if (showIndicator) NavigationButton(onClick = onShake)
    }
}
