/*
 * Chooses what the wallet bottom sheet shows from the fragment's current sheet content: an error
 * panel for Idle, a no-backup dialog that names the account, or a Google Drive restore prompt.
 * Every button handler is a callback object built with the same coroutine scope and sheet state.
 * The switch-account and login handlers also receive the fragment.
 */
package wallet.connect.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.ErrorState
import app.amount.RestoreDialog
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import org.letmespeak.R

class WalletBottomSheetContent(
    private val contentState: MutableState<ConnectWalletFragment.BottomSheetContent?>,
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
    private val fragment: ConnectWalletFragment,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // The value is read once per composition, and the branches below test this snapshot.
        val content = this.contentState.value
        // A null content matches no branch, so the sheet stays empty.
        if (content is ConnectWalletFragment.BottomSheetContent.Idle) {
            ErrorState(onButtonClick = ReconnectWalletLauncher(this.modalSheetState, this.scope))
        } else if (content is ConnectWalletFragment.BottomSheetContent.NoBackupFound) {
            RestoreDialog(
                secondaryButtonText = R.string.backup_google_drive_switch_to_another_account_button,
                onSecondaryClick = ReconnectWalletClickLambda(this.scope, this.modalSheetState, this.fragment),
                title = stringResource(R.string.wallet_private_key_no_backups_found_on_drive_title),
                description = (this.contentState.value as ConnectWalletFragment.BottomSheetContent.NoBackupFound).account,
                primaryButtonText = R.string.wallet_private_key_no_backups_found_on_drive_button,
                onPrimaryButtonClick = RestoreFromBackupLauncher(this.modalSheetState, this.scope),
            )
        } else if (content is ConnectWalletFragment.BottomSheetContent.RestoreFromGoogleDrive) {
            // This dialog has only a primary button, and it starts the Google login flow.
            RestoreDialog(
                title = stringResource(R.string.wallet_private_key_restore_from_google_drive),
                description = stringResource(R.string.backup_google_drive_description),
                primaryButtonText = R.string.backup_google_drive_log_in_to_google_account_button,
                onPrimaryButtonClick = LaunchLoginFlowLambda(this.scope, this.modalSheetState, this.fragment),
            )
        }
    }
}
