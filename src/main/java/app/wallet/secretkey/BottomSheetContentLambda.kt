/*
 * Composable content for the wallet key screen's modal bottom sheet, chosen by the UiEvent
 * currently held in a MutableState. Each branch builds a screen or dialog and gives it click
 * callbacks that share one coroutine scope, one sheet state and one fragment. That way the
 * callbacks can animate the sheet and reach the fragment. Because state.value is read during
 * composition, replacing the event recomposes the sheet with the matching content.
 */
package app.wallet.secretkey

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.amount.ContinueWithoutBackupScreen
import app.amount.RestoreDialog
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import org.letmespeak.R

class BottomSheetContentLambda(
    private val state: MutableState<WalletSecretKeyFragment.UiEvent?>,
    private val scope: CoroutineScope,
    private val sheetController: ModalBottomSheetState,
    private val fragment: WalletSecretKeyFragment,
) {

    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // A null event, or any type not listed here, falls to the else branch and draws nothing in
        // the sheet.
        when (state.value) {
            is WalletSecretKeyFragment.UiEvent.LoadingUiEvent -> {
                // The loading event shows the continue-without-backup choice. Continue is wired to
                // a LaunchBackupKeyCheck, and backup is wired to a LaunchFragmentSetup.
                ContinueWithoutBackupScreen.continueWithoutBackup(
                    onContinueClick = LaunchBackupKeyCheck(
                        coroutineScope = scope,
                        host = sheetController,
                        fragment = fragment,
                    ),
                    onBackupClick = LaunchFragmentSetup(
                        coroutineScope = scope,
                        host = sheetController,
                        fragment = fragment,
                    )
                )
            }
            is WalletSecretKeyFragment.UiEvent.BackupToGoogleDrive -> {
                // The Google Drive backup event shows a dialog whose sign-in primary button is
                // handled by LaunchFragmentSetupDelete.
                RestoreDialog(
                    onPrimaryButtonClick = LaunchFragmentSetupDelete(
                        coroutineScope = scope,
                        host = sheetController,
                        fragment = fragment,
                    ),
                    title = stringResource(R.string.backup_google_drive_title),
                    description = stringResource(R.string.backup_google_drive_description),
                    primaryButtonText = R.string.backup_google_drive_log_in_to_google_account_button
                )
            }
            is WalletSecretKeyFragment.UiEvent.ConfirmBackupToAccount -> {
                // A smart cast does not work on the value property of a MutableState, so the event
                // is cast again to read the account. The account text becomes the dialog's
                // description.
                val account = (state.value as WalletSecretKeyFragment.UiEvent.ConfirmBackupToAccount).account
                // The primary button confirms backup to this account through
                // launchObserveCreateView. The secondary button switches to another account
                // through launchCreateViewEffect.
                RestoreDialog(
                    secondaryButtonText = R.string.backup_google_drive_switch_to_another_account_button,
                    onSecondaryClick = launchCreateViewEffect(
                        scope = scope,
                        holder = sheetController,
                        fragment = fragment,
                    ),
                    title = stringResource(R.string.backup_google_drive_title),
                    description = account,
                    primaryButtonText = R.string.backup_google_drive_backup_to_this_account_button,
                    onPrimaryButtonClick = launchObserveCreateView(
                        scope = scope,
                        holder = sheetController,
                        fragment = fragment,
                    )
                )
            }
            is WalletSecretKeyFragment.UiEvent.ErrorUiEvent -> {
                // The error event shows ErrorState, whose button hides the sheet by launching
                // BackupSheetSuspendLambda in the shared scope.
                ErrorState(
                    onButtonClick = LaunchBackupSheetAction(
                        sheetController = sheetController,
                        scope = scope,
                    )
                )
            }
            else -> Unit
        }
    }
}
