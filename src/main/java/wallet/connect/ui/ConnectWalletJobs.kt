package wallet.connect.ui

import androidx.compose.material.ModalBottomSheetState
import app.model.type.ItemType
import app.wallet5.AccountAccessState
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** The screen's type comes from the argument; the reconnect texts show the account's wallet, shortened. */
internal class ViewReadyJob(private val model: ConnectWalletViewModel) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) {
        val publicKey = runCatching { model.getActiveWallet.loadState()?.publicKey }.getOrNull()
        scope.reduce {
            state.copy(type = model.connectArgument.type, publicKey = publicKey?.let(model.walletFormatter::shortenKey).orEmpty())
        }
    }
}

/** Each change of the key's text clears the last error. */
internal class OnDataChangeJob(private val value: String) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) {
        scope.reduce { state.copy(data = value, error = null) }
    }
}

/** A pending connection imports the key; a reconnection or a reset passcode checks it against the account's wallet. */
internal class OnConnectWalletClickJob(private val model: ConnectWalletViewModel) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) {
        if (scope.state.type == ItemType.ItemTypeOne) connectWallet(model, scope)
        else RestoreWalletPasscodeCoroutine(model)(scope)
    }
}

/** Restore from backup asks for the Google account first, or looks the key up in its backup. */
internal class RestoreFromBackupJob(private val model: ConnectWalletViewModel) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) {
        when (val access = model.checkGoogleAccountForBackup()) {
            is AccountAccessState.NoAccount -> scope.postSideEffect(ConnectWalletEffect.ShowLoginDialog(false, access.scopes))
            is AccountAccessState.RequiredPermission -> scope.postSideEffect(ConnectWalletEffect.ShowLoginDialog(true, access.scopes))
            is AccountAccessState.Success -> findAndGetKey(model, scope, access.account.email.orEmpty())
        }
    }
}

/** The class form of [findAndGetKey], as the login's intents run it. */
internal class FindAndGetKeySuspend(private val model: ConnectWalletViewModel, private val key: String) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) =
        findAndGetKey(model, scope, key)
}

/** The sheet's retry and its "no backups" button close the sheet. */
internal fun ReconnectWalletLauncher(sheetState: ModalBottomSheetState, scope: CoroutineScope): () -> Unit =
    { scope.launch { sheetState.hide() } }

internal fun RestoreFromBackupLauncher(sheetState: ModalBottomSheetState, scope: CoroutineScope): () -> Unit =
    ReconnectWalletLauncher(sheetState, scope)

/** "Switch to another account": closes the sheet, then signs out and in again. */
internal fun ReconnectWalletClickLambda(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    fragment: ConnectWalletFragment,
): () -> Unit = {
    scope.launch {
        sheetState.hide()
        fragment.viewModel.intent(SwitchGoogleAccountCoroutine(fragment.viewModel))
    }
}
