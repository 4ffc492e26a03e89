package app.wallet.secretkey

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Compose lambda that draws the secret key screen from the current WalletSecretKeyState and wires
 * its click handlers to the view model.
 */
class WalletSecretKeyContent2 constructor(
  private val host: WalletSecretKeyFragment,
  private val state: State<WalletSecretKeyState>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Reading state.value during composition makes this group recompose whenever the state
      // changes.
      val key = state.value.key
      val screenType = state.value.screenType
      val progress = state.value.progress
      val backupFileIdProgress = state.value.backupFileIdProgress
      val hasBackupFileId = state.value.backupFileId != null
      val copyToClipboardClick = CopyToClipboardClickRef(host.requireViewModel())
      
      val viewModel = host.viewModel
      val backupClick = BackupClickRef(viewModel.value)
      
      val backPressed = BackPressedRef(viewModel.value)
      val backupLateClick = BackupLateClickRef(viewModel.value)
      // A changed mask of 0 marks no argument as known-unchanged, so Content compares each one
      // itself.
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
        composer,
        0
      )
    }
  }
}
