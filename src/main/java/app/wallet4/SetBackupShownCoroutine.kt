/*
 * Suspending extension on the backup prompt interactor that stores the backup-shown flag through
 * its wallet repository.
 */
package app.wallet4

import com.example.englishapp.feature.wallet.business.interactor.WalletBackupPromptInteractor

private suspend fun WalletBackupPromptInteractor.setIsBackupShown(value: Boolean) {
    walletRepository.setBackupShown(value)
}
