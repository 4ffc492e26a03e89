/*
 * Shows the given rate text by handing it unchanged to ExchangeRateSection.
 */
package app.swap

import androidx.compose.runtime.Composable

@Composable
fun SwapMessage(rate: String) {
    ExchangeRateSection(rate)
}
