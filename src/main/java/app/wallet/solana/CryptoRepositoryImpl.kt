package app.wallet.solana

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
) : CryptoRepository {
    override suspend fun getTransactionStatus(txId: String): TradeStatus? {
        // Null when the response carries no status.
        return cryptoService.getTransactionStatus(txId).status
    }

    override suspend fun getBuyingEscrowTxFees(): BuyingEscrowTxFeesResponseModel {
        return cryptoService.getBuyEscrowFees()
    }

    override suspend fun getListOfCharactersByRarityForBuy(): List<MarketCharacterResponseModel> {
        // Keeps one character per rarity group, the first item; groups whose items are null or
        // empty are left out.
        return cryptoService.getEscrowByRarity().mapNotNull {
            it.items
                ?.firstOrNull()
        }
    }

    override suspend fun getLatestBlockhash(): String {
        return cryptoService.getLatestBlockhash().latestBlockhash
    }

    override suspend fun sendTransaction(encodedTransaction: String): String {
        return cryptoService.sendTransaction(
            SendTransactionRequestModel(encodedTransaction)
        ).let {
            // Throws only when an error code is present and nonzero; a missing error or code 0
            // returns txId.
            it.error?.code?.let { errorCode ->
                if (errorCode != 0) {
                    throw SendTransactionException()
                }
            }
            it.txId

        }
    }

    override suspend fun getTransactionForTransfer(
        amount: BigDecimal,
        feeTokenAddress: String,
        mint: String,
        recipientWallet: String,
        senderWallet: String,
        withoutSol: Boolean,
        senderTokenAccount: String,
        mintTokenAddress: String
    ): List<String> {
        val escrowModel = TransactionForTransferRequestModel(
            amount = amount.toDouble(),
            feeTokenAddress = feeTokenAddress,
            mint = mint,
            recipientWallet = recipientWallet,
            senderWallet = senderWallet,
            withoutSol = withoutSol,
            senderTokenAccount = senderTokenAccount,
            mintTokenAddress = mintTokenAddress
        )

        // A missing transaction list throws, but entries without an encoded transaction are
        // dropped, so the result may be shorter than the response or empty.
        return cryptoService.prepareTransfer(escrowModel).transactions?.mapNotNull {
            it.encodedTransaction
        } ?: throw IllegalStateException()
    }

    override suspend fun getTransactionForBuying(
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
            mintTokenAddress = mintTokenAddress,
            nftVaultAddress = nftVaultAddress,
            sellerAddress = sellerAddress,
            sellerTokenAddress = sellerTokenAddress,
            withoutSol = withoutSol,
        )
        // Same rule as the transfer: a null list throws, and entries without an encoded
        // transaction are skipped.
        return cryptoService.prepareBuyTransaction(escrowModel).transactions
            ?.mapNotNull {
                it.encodedTransaction
            } ?: throw IllegalStateException()
    }

    override suspend fun getTransactionsForSwap(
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
            mintTokenAddress = mintTokenAddress,
            swapMode = swapMode,
            toTokenMint = toTokenMint,
            userWallet = userWallet,
            withoutSol = withoutSol,
        )
        // Same rule as the transfer: a null list throws, and entries without an encoded
        // transaction are skipped.
        return cryptoService.prepareSwapTransaction(escrowModel).transactions
            ?.mapNotNull {
                it.encodedTransaction
            } ?: throw IllegalStateException()
    }

    override suspend fun quoteRate(from: Currency, to: Currency): Double {
        // get serves the cached price from the file store when one exists and calls the API only
        // on a miss, so the rate can be stale.
        return priceStore.get(CurrencyPriceStoreKey(from, to))
    }

    override suspend fun submitTransaction(
        amount: BigDecimal,
        fromTokenMint: String,
        toTokenMint: String,
        tradeType: TradeType,
        feeTokenAddress: String?
    ): Any {
        return cryptoService.getSwapAmount(
            amount = amount,
            fromTokenMint = fromTokenMint,
            swapMode = when (tradeType) {
                TradeType.ExactIn -> "ExactIn"
                TradeType.ExactOut -> "ExactOut"
            },
            toTokenMint = toTokenMint,
            feeTokenAddress = feeTokenAddress,
        )
    }

    /**
     * Only widgetUrl is kept from the response.
     */
    override suspend fun getMoonPayLink(publicKey: String, amount: BigDecimal): String {
        return cryptoService.getMoonPayLink(
            "YOUR_API_KEY", MoonPayLinkRequestModel(
                wallet = publicKey,
                amount = amount,
                type = "usdc_sol",
                redirectBack = true,
            )
        ).widgetUrl

    }

    // Prices are fetched from the API and cached in the file store.
    private val priceStore: Store<CurrencyPriceStoreKey, Double> by lazy {
        StoreBuilder.from(
            fetcher = Fetcher.of { key: CurrencyPriceStoreKey ->
                internalGetCurrencyPrice(key.from, key.to)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: CurrencyPriceStoreKey -> currencyPriceFileStore.observe(key) },
                writer = { key: CurrencyPriceStoreKey, price: Double -> currencyPriceFileStore.write(key, price) },
                delete = { key: CurrencyPriceStoreKey -> currencyPriceFileStore.delete(key) },
                deleteAll = { currencyPriceFileStore.deleteAll() }
            )
        ).build()
    }

    override suspend fun quotePrice(from: Currency, to: Currency): Double {
        // fresh always goes to the API and writes the result back to the file store, so later
        // quoteRate calls see this price.
        return priceStore.fresh(CurrencyPriceStoreKey(from, to))
    }

    suspend fun internalGetCurrencyPrice(from: Currency, to: Currency): Double {
        return cryptoService.getPrice(from.toApiName(), to.toApiName()).price
    }
}
