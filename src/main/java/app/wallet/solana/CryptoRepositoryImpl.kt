/*
 * Adapts the wallet backend API to the wallet interface, building request models from plain
 * arguments and reducing each response to the one value callers need. The prepare methods return
 * encoded transactions, and signMessage submits one and returns its id or throws on a non-zero
 * error code. Prices go through a lazily built Store that fetches from the API and persists to the
 * file-backed price store, so quoteRate may answer from disk while quotePrice always refetches.
 */
package app.wallet.solana

import app.transaction.TransactionStatus
import app.wallet.api.WalletApi
import currency.Currency
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.example.englishapp.feature.wallet.data.model.request.BuyTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.MoonPayLinkRequestModel
import com.example.englishapp.feature.wallet.data.model.request.SendTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.SwapTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.TransactionForTransferRequestModel
import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel
import currency.CurrencyPriceStore
import currency.CurrencyPriceStoreKey
import failure.SendTransactionException
import java.math.BigDecimal
import trade.mode.TradeType

class CryptoRepositoryImpl(
    val cryptoService: WalletApi,
    val currencyPriceFileStore: CurrencyPriceStore
) : app.wallet.solana.WalletApi {
    override suspend fun resolveStatus(txId: String): TransactionStatus? {
        return cryptoService.getTransactionStatus(txId).status
    }

    override suspend fun getBuyingEscrowTxFees(): BuyingEscrowTxFeesResponseModel {
        return cryptoService.getBuyEscrowFees()
    }

    override suspend fun fetchAccountInfo(): List<MarketCharacterResponseModel> {
        // Keeps only the first item of each escrow group and drops groups whose items are null or
        // empty, so three groups with one empty yield two entries.
        return cryptoService.getEscrowByRarity().mapNotNull {
            it.items
                ?.firstOrNull()
        }
    }

    override suspend fun getWalletAddress(): String {
        return cryptoService.getLatestBlockhash().latestBlockhash
    }

    override suspend fun signMessage(encodedTransaction: String): String {
        return cryptoService.sendTransaction(
            SendTransactionRequestModel(encodedTransaction)
        ).let {
            // A missing error or a code of 0 counts as success; any other code, such as 1, throws
            // before txId is read.
            it.error?.code?.let { errorCode ->
                if (errorCode != 0) {
                    throw SendTransactionException()
                }
            }
            it.txId

        }
    }

    override suspend fun createTransferTx(
        amount: BigDecimal,
        feeTokenAddress: String,
        mint: String,
        recipientWallet: String,
        senderWallet: String,
        withoutSol: Boolean,
        senderTokenAccount: String,
        mintTokenAddress: String
    ): List<String> {
        // The BigDecimal amount is converted to Double for the request, so it is sent as a binary
        // floating-point value.
        val escrowModel = TransactionForTransferRequestModel(
            amount = amount.toDouble(),
            feeTokenAddress = feeTokenAddress,
            mint = mint,
            recipientWallet = recipientWallet,
            senderWallet = senderWallet,
            withoutSol = withoutSol,
            senderTokenAccount = senderTokenAccount,
            inputMintAddress = mintTokenAddress
        )

        // A null transactions list throws IllegalStateException, but entries without an encoded
        // transaction are skipped, so an empty list can still be returned; order follows the
        // response.
        return cryptoService.prepareTransfer(escrowModel).transactions?.mapNotNull {
            it.encodedTransaction
        } ?: throw IllegalStateException()
    }

    override suspend fun createSwapTx(
        buyerAddress: String,
        buyerTokenAddress: String,
        escrowAddress: String,
        feeTokenAddress: String,
        mintTokenAddress: String,
        nftVaultAddress: String,
        sellerAddress: String,
        sellerTokenAddress: String,
        withoutSol: Boolean,
    ): List<String> {
        val escrowModel = BuyTransactionRequestModel(
            buyerAddress = buyerAddress,
            buyerTokenAddress = buyerTokenAddress,
            escrowAddress = escrowAddress,
            feeTokenAddress = feeTokenAddress,
            inputMintAddress = mintTokenAddress,
            nftVaultAddress = nftVaultAddress,
            sellerAddress = sellerAddress,
            sellerTokenAddress = sellerTokenAddress,
            withoutSol = withoutSol,
        )
        // Same contract as createTransferTx: a null list throws, and entries without
        // encodedTransaction are dropped.
        return cryptoService.prepareBuyTransaction(escrowModel).transactions
            ?.mapNotNull {
                it.encodedTransaction
            } ?: throw IllegalStateException()
    }

    override suspend fun createSendTx(
        amount: BigDecimal,
        feeTokenAddress: String?,
        fromTokenMint: String,
        mintTokenAddress: String?,
        swapMode: TradeType,
        toTokenMint: String,
        userWallet: String,
        withoutSol: Boolean
    ): List<String> {

        val escrowModel = SwapTransactionRequestModel(
            amount = amount.toDouble(),
            feeTokenAddress = feeTokenAddress,
            fromTokenMint = fromTokenMint,
            inputMintAddress = mintTokenAddress,
            swapMode = swapMode,
            toTokenMint = toTokenMint,
            userWallet = userWallet,
            withoutSol = withoutSol,
        )
        // Same contract as the other prepare calls: a null list throws, and entries without
        // encodedTransaction are dropped.
        return cryptoService.prepareSwapTransaction(escrowModel).transactions
            ?.mapNotNull {
                it.encodedTransaction
            } ?: throw IllegalStateException()
    }

    override suspend fun quoteRate(from: Currency, to: Currency): Double {
        // The Store's get may answer from the file-backed source of truth without a network call;
        // the fetcher runs only when nothing is stored for the pair.
        return priceStore.get(CurrencyPriceStoreKey(from, to))
    }

    override suspend fun submitTransaction(
        amount: BigDecimal,
        fromTokenMint: String,
        toTokenMint: String,
        tradeType: TradeType,
        feeTokenAddress: String?
    ): GetSwapAmountResponseModel {
        return cryptoService.getSwapAmount(
            amountToSwap = amount,
            from = fromTokenMint,
            swapMode = when (tradeType) {
                TradeType.ExactIn -> "ExactIn"
                TradeType.ExactOut -> "ExactOut"
            },
            to = toTokenMint,
            wallet = feeTokenAddress,
        )
    }

    override suspend fun getEstimatedFee(publicKey: String, amount: BigDecimal): String {
        // The default currency is fixed to usdc_sol, and only the widget URL is taken from the
        // response.
        return cryptoService.getMoonPayLink(
            "YOUR_API_KEY", MoonPayLinkRequestModel(
                publicKey = publicKey,
                quoteCurrencyAmount = amount,
                defaultCurrencyCode = "usdc_sol",
                showWalletAddressFrom = true,
            )
        ).widgetURL

    }

    // Prices are fetched from the API and cached in the file store.
    private val priceStore: Store<CurrencyPriceStoreKey, Double> by lazy {
        // The lazy delegate defers this block to first use, after the constructor has set
        // currencyPriceFileStore. Each fetched price goes through writer, so a later get for the
        // same key reads it back from the file store.
        StoreBuilder.from(
            fetcher = Fetcher.of { key: CurrencyPriceStoreKey ->
                internalGetCurrencyPrice(key.from, key.to)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: CurrencyPriceStoreKey -> currencyPriceFileStore.get(key) },
                writer = { key: CurrencyPriceStoreKey, price: Double -> currencyPriceFileStore.save(key, price) },
                delete = { key: CurrencyPriceStoreKey -> currencyPriceFileStore.clear(key) },
                deleteAll = { currencyPriceFileStore.clearAll() }
            )
        ).build()
    }

    override suspend fun quotePrice(from: Currency, to: Currency): Double {
        // fresh skips stored values and always runs the fetcher, then saves the result, refreshing
        // what quoteRate later reads.
        return priceStore.fresh(CurrencyPriceStoreKey(from, to))
    }

    suspend fun internalGetCurrencyPrice(from: Currency, to: Currency): Double {
        // Both currencies are turned into API names by toApiName; this is the only network path
        // the Store's fetcher uses.
        return cryptoService.getPrice(from.toApiName(), to.toApiName()).price
    }
}
