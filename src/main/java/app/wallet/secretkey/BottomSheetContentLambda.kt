package app.wallet.secretkey

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.amount.ContinueWithoutBackupScreen
import app.amount.RestoreDialog
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import m0.i4_2
import org.letmespeak.R

/**
 * Composable content of the backup bottom sheet, chosen from the current sheet state. Every
 * callback shares the same scope, controller and fragment.
 */
class BottomSheetContentLambda(
    private val state: MutableState<WalletSecretKeyFragment.BottomSheetContent>,
    private val scope: CoroutineScope,
    private val sheetController: i4_2,
    private val fragment: WalletSecretKeyFragment,
) {

    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // Reading state.value here recomposes the sheet whenever the content changes; any other
        // variant shows nothing.
        when (state.value) {
            is WalletSecretKeyFragment.BottomSheetContent.LoadingUiEvent -> {
                ContinueWithoutBackupScreen(
                    action = LaunchBackupKeyCheck(
                        scope = scope,
                        sheetController = sheetController,
                        fragment = fragment,
                    ),
                    checkType = LaunchFragmentSetup(
                        scope = scope,
                        sheetController = sheetController,
                        fragment = fragment,
                    )
                )
            }
            is WalletSecretKeyFragment.BottomSheetContent.BackupToDriveEvent -> {
                // Drive entry point: a single button, with all text taken from string resources.
                RestoreDialog(
                    onButtonClick = LaunchFragmentSetupDelete(
                        scope = scope,
                        sheetController = sheetController,
                        fragment = fragment,
                    ),
                    title = stringResource(R.string.backup_google_drive_title),
                    description = stringResource(R.string.backup_google_drive_description),
                    buttonText = R.string.backup_google_drive_log_in_to_google_account_button
                )
            }
            is WalletSecretKeyFragment.BottomSheetContent.ConfirmBackupToAccount -> {
                // The cast repeats the match because state.value is a property read, not a stable
                // local, so no smart cast applies.
                val account = (state.value as WalletSecretKeyFragment.BottomSheetContent.ConfirmBackupToAccount).account
                // The primary button backs up to the shown account and the secondary one switches
                // accounts; the account string is the description.
                RestoreDialog(
                    secondaryButtonText = R.string.backup_google_drive_switch_to_another_account_button,
                    onSecondaryButtonClick = LaunchCreateViewEffect(
                        scope = scope,
                        sheetController = sheetController,
                        fragment = fragment,
                    ),
                    title = stringResource(R.string.backup_google_drive_title),
                    description = account,
                    buttonText = R.string.backup_google_drive_backup_to_this_account_button,
                    onButtonClick = LaunchObserveCreateView(
                        scope = scope,
                        sheetController = sheetController,
                        fragment = fragment,
                    )
                )
            }
            is WalletSecretKeyFragment.BottomSheetContent.ErrorUiEvent -> {
                // Retry launches the controller call in the shared scope.
                ErrorState(
                    retryCommand = LaunchBackupSheetAction(
                        sheetController = sheetController,
                        scope = scope,
                    )
                )
            }
            else -> Unit
        }
    }
}
