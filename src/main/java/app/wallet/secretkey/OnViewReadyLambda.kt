/*
 * Orbit intent body run when the wallet key view is ready. It first writes the screen type from
 * walletSecretValue into state. Next it collects the backup phrase result flow and writes each
 * non-null string phrase into state as the key. After that it queues a separate backup-key check
 * intent. For the CloudBackup type, it also logs a token-select analytics event.
 */
package app.wallet.secretkey

import app.backup.BackupSource
import result.resultFlow
import wallet4.WalletAction
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class OnViewReadyLambda(
    private val viewModel: WalletSecretKeyViewModel,
) : suspend (SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) {
        store.reduce(ReduceBackupStateLambda(viewModel))
        // Collecting suspends this intent until the flow completes, so the check intent and the
        // analytics below start only after that.
        resultFlow(LoadBackupStateLambda(viewModel))
            .collect(NotNullStringCollector(SecretKeyCollector(store)))

        viewModel.intent { CheckBackupKeyCoroutine(this, viewModel) }

        val state = viewModel.walletSecretValue
        // A themeVersion of zero skips the BackupSource name lookup, and then an empty string is
        // logged.
        if (state.type == WalletAction.CloudBackup) {
            // 0 stands for no value
            val string = viewModel.walletSecretValue.themeVersion
                .takeIf { it != 0 }
                ?.let { objectId -> BackupSource.nameOf(objectId) }

            viewModel.walletAnalyticsInteractor.logTokenSelect(string ?: "")
        }
    }
    /**
     * A reducer that copies the current screen type from walletSecretValue into state and keeps
     * all other fields.
     */
    private class ReduceBackupStateLambda(
        private val viewModel: WalletSecretKeyViewModel,
    ) : (SimpleContext<WalletSecretKeyState>) -> WalletSecretKeyState {
        override fun invoke(reduce: SimpleContext<WalletSecretKeyState>): WalletSecretKeyState {
            val screenType = viewModel.walletSecretValue.type
            return reduce.state.copy(screenType = screenType)
        }
    }
    private class LoadBackupStateLambda(
        private val viewModel: WalletSecretKeyViewModel,
    ) : suspend () -> Any? {
        override suspend fun invoke(): Any? {
            return viewModel.getWalletSecret.fetchBackupPhrase()
        }
    }
    private class SecretKeyCollector(
        private val store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>,
    ) : FlowCollector<String> {
        override suspend fun emit(keyPhrase: String) {
            store.reduce(ReduceSecretKeyLambda(keyPhrase))
        }
    }

}
