/*
 * Groups the connect-wallet placeholder and error composables under one object.
 */
package app.amount

import androidx.compose.runtime.Composable

object ConnectWalletComposables {
    val connectWalletContent: @Composable () -> Unit = ConnectWalletTextLambda
    val connectionErrorContent: @Composable () -> Unit = ErrorTextLambda
}
