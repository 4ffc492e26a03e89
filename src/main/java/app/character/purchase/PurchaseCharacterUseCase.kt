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

    override suspend fun purchase(character: Character, includedBuyerPayTxFee: Boolean) : String {
        // The whole transaction and its follow-up steps run on the io dispatcher.
        return withContext(dispatcherProvider.io) {
            // The success steps run in order: sale log, wallet save, market record, purchase log.
            transactionRequester.runTransactionAndWait(
                request = WalletOperation.PurchaseMarketCharacter(character),
                onSuccess = {
                    walletAnalyticsInteractor.logMarketNftSale(
                        character.id,
                        character.price,
                        character.properties?.visaLeft ?: 0,
                        character.properties?.rarity ?: 0,
                        character.properties?.talent ?: 0,
                        character.properties?.xpLevel ?: 0,
                        character.properties?.invitesDone ?: 0,
                        character.properties?.learningSpeed ?: 0
                    )

                    try {
                        // A failed save is logged and rethrown, so the market record and purchase
                        // log are skipped and the caller gets the error.
                        walletRepository.saveWallet(
                            character.id,
                            character.mint,
                            character.nftVault,
                            character.nftPriceVault,
                            includedBuyerPayTxFee
                        )
                    } catch (e: Throwable) {
                        // A null message is sent as an empty string.
                        walletAnalyticsInteractor.logWalletOpen(e.localizedMessage.orEmpty())
                        throw e
                    }
                    try {
                        // A failed market record is only logged; the purchase log still runs.
                        marketRepository.purchaseCharacter(character.mint)
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                    walletAnalyticsInteractor.logMarketNftPurchase(
                        character.id,
                        character.price,
                        character.properties?.visaLeft ?: 0,
                        character.properties?.rarity ?: 0,
                        character.properties?.talent ?: 0,
                        character.properties?.xpLevel ?: 0,
                        character.properties?.invitesDone ?: 0,
                        character.properties?.learningSpeed ?: 0
                    )
                },
                withSupport = true
            )!!
        }
    }
}
