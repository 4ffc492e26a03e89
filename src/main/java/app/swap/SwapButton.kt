/*
 * Exposes a swap control by passing its click callback straight to SwapAmountsSwitch.
 */
package app.swap

import androidx.compose.runtime.Composable

@Composable
fun SwapButton(onClick: () -> Unit) {
    SwapAmountsSwitch(onClick)
}
