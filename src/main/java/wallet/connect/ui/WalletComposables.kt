package wallet.connect.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import walletmodel.ItemType

object WalletComposables {

    val previewContent: @Composable () -> Unit = {}

    @Composable
    fun ConnectWalletEmailPreview() {
        // Both values are remembered state, so the preview's lambdas can change them across
        // recompositions.
        val email = remember { mutableStateOf("") }
        val showEmail = remember { mutableStateOf(false) }
        // Error is fixed to true, so the preview always shows the wrongInputError text path.
        connectWalletScreen(
            email = email.value,
            showEmail = showEmail.value,
            wrongInputError = "error",
            error = true,
            filename = "1233...3312",
            selectedFile = ItemType.ItemTypeOne,
            connectWallet = { email.value = it },
            actionPopout = { showEmail.value = !showEmail.value },
            activate = EmptyActivateAction,
            open = EmptyOpenAction,
        )
    }
}
