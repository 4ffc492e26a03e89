/*
 * Declares the suspending wallet operations. These cover checking, saving and selecting imported
 * wallets and their key pairs, backup-shown and passcode state, the seed phrase and logout, and
 * swap quotes, routes, preparation and transaction signing. Every member suspends, so callers need
 * a coroutine, and implementations may do I/O on each call.
 */
package wallet3

import app.wallet.model.WalletModel
import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import currency.Currency
import java.math.BigDecimal
import trade.mode.TradeType
import wallet.KeyPairBytes

interface WalletCoreApi {
    suspend fun isWalletImported(address: String): Boolean

    suspend fun saveWallet(
        id: String,
        nftMint: String,
        nftVault: String,
        wallet: String,
        makePrimary: Boolean
    )

    suspend fun isBackupShown(): Boolean

    /**
     * Settings are null when the profile has no wallet. Callers must handle that case.
     */
    suspend fun getWalletSettings(): WalletModel?

    suspend fun setBackupShown(enabled: Boolean)

    suspend fun savePasscode(passcode: String)

    suspend fun getSelectedWallet(): KeyPairBytes

    suspend fun getWalletByName(address: String): KeyPairBytes

    suspend fun clearBackupShown()

    suspend fun getSeedPhrase(): String

    suspend fun logout()

    suspend fun getSwapAmount(
        amount: BigDecimal,
        token1: Currency,
        token2: Currency,
        tradeType: TradeType
    ): GetSwapAmountResponseModel

    /**
     * Unlike getSwapAmount and getSwapRoutes, this tradeType parameter has the type Currency, not
     * TradeType.
     */
    suspend fun prepareSwap(
        tradeType: Currency,
        address: String,
        amount: BigDecimal
    )

    suspend fun getSwapRoutes(
        amount: BigDecimal,
        token1: Currency,
        token2: Currency,
        tradeType: TradeType,
        extraToken: Currency,
        enabled: Boolean
    ): List<String>

    suspend fun signTransaction(transaction: String, multiSignature: Boolean)
}
