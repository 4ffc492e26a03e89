/*
 * Hands the balance label, currency and caller's modifier (plain Modifier by default) straight to
 * BlockchainFeeSection.
 */
package app.swap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import currency.Currency

@Composable
fun SwapPanel(balanceLabel: String, currency: Currency, modifier: Modifier = Modifier) {
    BlockchainFeeSection(balanceLabel, currency, modifier)
}
