/*
 * Holds an empty preview slot and a connect-wallet screen preview backed by remembered local
 * state. Typing updates the key, and the connect click flips showFlag, so the preview responds to
 * input. Restore and navigation clicks get shared no-op actions.
 */
package wallet.connect.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model.type.ItemType

object WalletComposables {

    val previewContent: @Composable () -> Unit = {}

    @Composable
    fun ConnectWalletEmailPreview() {
        val email = remember { mutableStateOf("") }
        val showEmail = remember { mutableStateOf(false) }
        ConnectWalletScreen(
            key = email.value,
            showFlag = showEmail.value,
            keyText = "error",
            keyReadOnly = true,
            publicKey = "1233...3312",
            screenType = ItemType.ItemTypeOne,
            onKeyChange = { email.value = it },
            onConnectWalletClick = { showEmail.value = !showEmail.value },
            onRestoreFromBackupClick = EmptyActivateAction,
            onNavigationClick = EmptyOpenAction,
        )
    }
}
