/*
 * Buys a market character through the transaction requester on the IO dispatcher and returns the
 * string the requester yields. Once the transaction succeeds, the onSuccess block runs its steps
 * in a fixed order: log the sale, save the character's wallet, record the purchase with the market
 * data source, then log the purchase. A failed wallet save is logged and rethrown. A failed market
 * record is only written to Timber, so the final purchase log still runs.
 */
package app.character.purchase

import character.Character
import dispatchers.DispatcherProvider
import app.transaction.requester.TransactionRequester
import app.wallet.model.WalletOperation
import app.wallet3.CharacterPurchaseDataSource
import app.wallet4.WalletAnalyticsLogger
import kotlinx.coroutines.withContext
import timber.log.Timber
import wallet3.WalletCoreApi

class PurchaseCharacterUseCase(
    private val transactionRequester: TransactionRequester,
    private val walletRepository: WalletCoreApi,
    private val dispatcherProvider: DispatcherProvider,
    private val marketRepository: CharacterPurchaseDataSource,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger
) : PurchaseCharacterOperation {

    /**
     * includedBuyerPayTxFee is passed on only as makePrimary when the wallet is saved.
     */
    override suspend fun purchase(character: Character, includedBuyerPayTxFee: Boolean) : String {
        return withContext(dispatcherProvider.io) {
            // A null result from the requester throws NullPointerException at the !! that closes
            // this call. In both analytics calls, each missing property defaults to 0.
            transactionRequester.runTransactionAndWait(
                request = WalletOperation.PurchaseMarketCharacter(character),
                onSuccess = {
                    walletAnalyticsInteractor.logMarketNftSale(
                        nftId = character.id,
                        price = character.price,
                        visaGrade = character.properties?.visaLeft ?: 0,
                        rarity = character.properties?.rarity ?: 0,
                        talent = character.properties?.talent ?: 0,
                        xpLevel = character.properties?.xpLevel ?: 0,
                        invitesDone = character.properties?.invitesDone ?: 0,
                        learningSpeed = character.properties?.learningSpeed ?: 0
                    )

                    try {
                        // The character's mint, NFT vault and price vault are stored under the
                        // character id.
                        walletRepository.saveWallet(
                            id = character.id,
                            nftMint = character.mint,
                            nftVault = character.nftVault,
                            wallet = character.nftPriceVault,
                            makePrimary = includedBuyerPayTxFee
                        )
                    } catch (e: Throwable) {
                        // The error message, or an empty string when there is none, is logged
                        // before the rethrow, which skips the market record and the purchase log.
                        walletAnalyticsInteractor.logWalletOpen(e.localizedMessage.orEmpty())
                        throw e
                    }
                    try {
                        // Only the mint identifies the character for the market record.
                        marketRepository.purchaseCharacter(character.mint)
                    } catch (e: Throwable) {
                        // Swallowing the error here keeps a completed on-chain purchase from
                        // failing over the market record.
                        Timber.e(e)
                    }
                    walletAnalyticsInteractor.logMarketNftPurchase(
                        nftId = character.id,
                        price = character.price,
                        visaGrade = character.properties?.visaLeft ?: 0,
                        rarity = character.properties?.rarity ?: 0,
                        talent = character.properties?.talent ?: 0,
                        xpLevel = character.properties?.xpLevel ?: 0,
                        invitesDone = character.properties?.invitesDone ?: 0,
                        learningSpeed = character.properties?.learningSpeed ?: 0
                    )
                },
                withSupport = true
            )!!
        }
    }
}
