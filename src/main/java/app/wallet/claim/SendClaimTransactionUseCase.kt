/*
 * Submits a claim through the transaction requester, pairing the submit call with a Claim
 * operation and a success callback, and returns the non-null String result. On success, the
 * callback needs the wallet's public key, then reads the balance before refreshing profile data.
 */
package app.wallet.claim

import claim.ClaimSubmitter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import app.transaction.requester.TransactionRequester
import app.wallet.model.WalletOperation
import java.math.BigDecimal
import wallet3.WalletCoreApi
import wallet3.WalletDataSource

class SendClaimTransactionUseCase(
    private val claimRepository: ClaimSubmitter,
    private val solanaRepository: WalletDataSource,
    private val transactionRequester: TransactionRequester,
    private val walletRepository: WalletCoreApi,
    profileRepository: ProfileRepositoryImpl
) : SendClaimTransaction {
    /**
     * Stored as the ProfileRepository interface, although the constructor takes the concrete
     * implementation.
     */
    private val profileRepository: ProfileRepository = profileRepository

    override suspend fun send(amount: BigDecimal): String {
        // A null result from runTransaction throws IllegalStateException.
        return checkNotNull(transactionRequester.runTransaction(
            request = WalletOperation.Claim(
                amount = amount
            ),
            onSuccess = {
                val publicKey = checkNotNull(walletRepository.getWalletSettings()?.publicKey)
                // Refresh the wallet balance and the profile in the background; failures are ignored
                coroutineScope {
                    launch {
                        runCatching {
                            // The read is skipped when observeBalance returns null, and
                            // firstOrNull gives null on an empty flow.
                            solanaRepository.observeBalance(publicKey)?.firstOrNull()
                        }
                    }
                }
                coroutineScope {
                    // This scope starts only after the balance scope has finished, and it waits
                    // for both launches, which run concurrently.
                    launch {
                        runCatching {
                            profileRepository.refreshProfile().first()
                        }
                    }
                    launch {
                        runCatching {
                            profileRepository.getInGameBalance(forceUpdate = true).first()
                        }
                    }
                }
            },
        ) {
            claimRepository.sendClaim(amount)
        })
    }
}
