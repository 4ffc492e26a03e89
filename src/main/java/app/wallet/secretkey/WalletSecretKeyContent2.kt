/*
 * Renders the secret-key screen from shared state: each invocation reads the current key, screen
 * type, progress values and backup-file presence, wraps the host's view model in callback objects,
 * and forwards everything positionally to WalletSecretKeyScreen.Content.
 */
package app.wallet.secretkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class WalletSecretKeyContent2 constructor(
  private val host: WalletSecretKeyFragment,
  private val state: State<WalletSecretKeyState>,
) {
  @Composable
  operator fun invoke() {
    run {
      // Reading state.value inside a composable makes this recompose whenever the state changes.
      val key = state.value.key
      val screenType = state.value.screenType
      val progress = state.value.progress
      val backupFileIdProgress = state.value.backupFileIdProgress
      // Only whether a backup file id exists reaches the screen, not the id itself.
      val hasBackupFileId = state.value.backupFileId != null
      val copyToClipboardClick = CopyToClipboardClickRef(host.requireViewModel())
      
      val viewModel = host.requireViewModel()
      val backupClick = BackupClickRef(viewModel)
      
      val backPressed = BackPressedRef(viewModel)
      val backupLateClick = BackupLateClickRef(viewModel)
      WalletSecretKeyScreen.Content(
        key,
        screenType,
        hasBackupFileId,
        progress,
        backupFileIdProgress,
        copyToClipboardClick,
        backupClick,
        backupLateClick,
        backPressed,
      )
    }
  }
}
