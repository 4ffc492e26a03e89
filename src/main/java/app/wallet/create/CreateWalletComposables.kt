/*
 * Renders the create-wallet screen in its paywall variant inside the app theme, for design-time
 * preview only.
 */
package app.wallet.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.ThemedContainer.ThemedContent
import app.wallet2.WalletScreenType

object CreateWalletComposables {
    @Preview
    @Composable
    fun PaywallPreview() {
        ThemedContent {
            CreateWalletScreen(
                screenType = WalletScreenType.Paywall,
                showToolbar = false,
                onCreateWalletClick = {},
                onAlreadyHaveWalletClick = {},
                onNavigationClick = {},
            )
        }
    }
}
