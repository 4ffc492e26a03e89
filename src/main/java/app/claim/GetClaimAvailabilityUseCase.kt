/*
 * Decides which wallet state applies from three inputs: the stored public key, the first profile
 * emitted, and the backup-prompt flag. The profile check runs first and overrides the wallet
 * checks. A failure while loading the key or the profile becomes null instead of an exception.
 */
package app.claim

import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.wallet4.BackupPromptInteractor
import app.wallet5.StateLoader
import app.wallet5.ProfileSaver
import kotlinx.coroutines.flow.first
import com.example.englishapp.feature.profile.business.model.ProfileModel
import timber.log.Timber

class GetClaimAvailabilityUseCase(
    private val getActiveWallet: StateLoader,
    profileRepositoryImpl: ProfileInteractorImpl,
    private val walletBackupPromptInteractor: BackupPromptInteractor,
    private val checkNoEnoughBalanceForCollect: ProfileSaver

) : ClaimAvailability {

    private val profileRepository: ProfileInteractor = profileRepositoryImpl

    override suspend fun checkAvailability(): WalletState {

        // Any exception while loading becomes null, and a null key selects CreateWallet below.
        val wallet = runCatching {
            getActiveWallet.loadState()?.publicKey
        }.getOrNull()

        val profile = getProfile()

        // Gets the profile even when it is null; true returns early, before the key is looked at.
        if (checkNoEnoughBalanceForCollect.saveProfile(profile)) {
            return WalletState.NoEnoughBalanceForCollect
        }

        val state = when {
            wallet == null -> WalletState.CreateWallet
            !walletBackupPromptInteractor.isBackupShown() -> WalletState.ShowBackupPrivateKey
            else -> WalletState.Available
        }
        return state
    }

    /**
     * Takes only the first emission, without forcing a reload; errors are logged and give null.
     */
    suspend fun getProfile(): ProfileModel? {
        return try {
            val f = profileRepository.createFlow(forceReload = false)
            // first emitted profile
            f.first()
        } catch (e: Throwable) {
            Timber.Forest.e(e)
            null
        }
    }
}
