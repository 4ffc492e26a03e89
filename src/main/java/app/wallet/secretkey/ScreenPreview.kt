/*
 * Draws whatever lambda WalletSecretKeyComposables.previewContent returns, invoked in place.
 */
package app.wallet.secretkey

import androidx.compose.runtime.Composable

@Composable
private fun ScreenPreview() {
    WalletSecretKeyComposables.previewContent()
}
