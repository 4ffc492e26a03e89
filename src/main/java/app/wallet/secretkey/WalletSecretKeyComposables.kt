/*
 * Exposes two fixed composable lambdas through getters: placeholderContent draws nothing, and
 * previewContent shows WalletSecretKeyScreen.Content in the CreateWallet state with every callback
 * set to a no-op object.
 */
package app.wallet.secretkey

import androidx.compose.runtime.Composable
import wallet4.WalletAction

object WalletSecretKeyComposables {

    /**
     * Each lambda lives in its own object, so it is created once and every getter call returns the
     * same instance.
     */
    private object PlaceholderContent {
        val instance: @Composable () -> Unit = {}
    }

    private object CreateWalletContent {
        val instance: @Composable () -> Unit = {
            WalletSecretKeyScreen.Content(
                "2GKwtLyAMrzd8EbbU1dNVN25hSPbFpCXDirnrUNPYTwGhTtaYkPaWptq9ifna9Q1p4keUjyxUahKfLs2faewqf1",
                WalletAction.CreateWallet,
                false,
                false,
                true,
                NoOpClickAction,
                NoOpDismissAction,
                NoOpCancelAction,
                NoOpAction,
            )
        }
    }

    val placeholderContent: @Composable () -> Unit
        @Composable
        get() = PlaceholderContent.instance

    val previewContent: @Composable () -> Unit
        @Composable
        get() = CreateWalletContent.instance
}
