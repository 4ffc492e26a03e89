/*
 * Connects a Solana key pair to the user's profile, checks that a stored secret key belongs to the
 * profile's public key, and builds, signs and sends token transactions. The transaction methods
 * share one path: they read the profile's public key through getWalletSettings, resolve token ids
 * from solanaEnvironment and token accounts through solanaRepository, ask cryptoRepository for raw
 * transactions, then pass them to signAndSendTransactions. That step signs with the key from
 * getSeedPhrase, submits each transaction and polls its status. State is shared through
 * walletStore (secret key, passcode, backup flag) and the profile, so a wallet must be connected
 * and its key stored before any transaction can be signed.
 */
package wallet3

import android.util.Base64
import chain.ChainConfig
import chain.getApiKeyForCurrency
import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import currency.Currency
import money.exceptions.UnexpectedStateException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import logging.Logger
import app.wallet.model.WalletModel
import app.profile.data.ProfileRepositoryImpl
import app.wallet.solana.SolanaCodec
import app.wallet.solana.WalletApi
import trade.mode.TradeType
import wallet.KeyPairBytes
import java.math.BigDecimal

/**
 * WalletRepository handles the wallet management and transaction execution.
 */
class WalletRepository(
    internal val cryptoRepository: WalletApi,
    private val solanaRepository: WalletDataSource,
    private val cryptoWrapper: SolanaCodec,
    private val walletStore: WalletSecretStore,
    private val profileRepository: ProfileRepositoryImpl,
    private val solanaEnvironment: ChainConfig,
) : WalletCoreApi {

    /**
     * Forgets whether the backup prompt was shown (it reads as shown again).
     */
    override suspend fun clearBackupShown() {
        walletStore.clearBackupShown()
    }

    /**
     * Whether the backup prompt was shown; true when nothing is stored.
     */
    override suspend fun isBackupShown(): Boolean {
        return walletStore.isBackupShown()
    }

    override suspend fun setBackupShown(enabled: Boolean) {
        walletStore.setBackupShown(enabled)
    }


    /**
     * Throws IllegalStateException when the profile has no wallet. The fee is charged to the
     * sender's USDC token account, and withoutSol is set when the SOL balance check fails. The
     * signatures from signAndSendTransactions are not returned.
     */
    override suspend fun prepareSwap(asset: Currency, destinationAddress: String, amount: BigDecimal) {
        val walletMeta = getWalletSettings()
        val senderAddress = walletMeta?.publicKey ?: throw IllegalStateException("Wallet must be not null")

        // Check if user has enough SOLS for transfer
        val insufficientSol = !hasEnoughSolsForTransfer(senderAddress)

        // The asset's id goes in as mint and its token account as senderTokenAccount, while the
        // USDC id and account fill the fee fields.
        val assetTokenId = getApiKeyForCurrency(solanaEnvironment, asset)
        val assetTokenAddress = getTokenAddress(solanaRepository, senderAddress, asset)
        val usdcTokenId = getApiKeyForCurrency(solanaEnvironment, Currency.USDC)
        val usdcTokenAddress = getTokenAddress(solanaRepository, senderAddress, Currency.USDC)

        val rawTransactions = cryptoRepository.createTransferTx(
            amount = amount,
            mint = assetTokenId,
            recipientWallet = destinationAddress,
            mintTokenAddress = usdcTokenId,
            feeTokenAddress = usdcTokenAddress,
            withoutSol = insufficientSol,
            senderTokenAccount = assetTokenAddress,
            senderWallet = senderAddress
        )
        // Final execution: sign and send the assembled transactions
        signAndSendTransactions(rawTransactions)
    }

    /**
     * Calculates the amount of a token to receive in exchange for another token.
     */
    override suspend fun getSwapAmount(
        amountInMinimalUnits: BigDecimal,
        fromCurrency: Currency,
        toCurrency: Currency,
        mode: TradeType
    ): GetSwapAmountResponseModel {
        // Only fetches a quote; nothing is signed or sent. The wallet's own address is passed as
        // feeTokenAddress.
        val wallet = getWalletSettings()
        val walletAddress = wallet?.publicKey ?: throw IllegalStateException("Wallet must be not null")

        val baseTokenId = getApiKeyForCurrency(solanaEnvironment, fromCurrency)
        val quoteTokenId = getApiKeyForCurrency(solanaEnvironment, toCurrency)

        return cryptoRepository.submitTransaction(
            amount = amountInMinimalUnits,
            fromTokenMint = baseTokenId,
            toTokenMint = quoteTokenId,
            tradeType = mode,
            feeTokenAddress = walletAddress,
        )
    }

    /**
     * Builds a token swap, then signs and sends its transactions.
     */
    override suspend fun getSwapRoutes(
        transactionHash: BigDecimal,
        adressTokenAmount: Currency,
        usdtAmount: Currency,
        tradeType: TradeType,
        usdcAmount: Currency,
        showDecimal: Boolean
    ): List<String> {
        val wallet = getWalletSettings()
        val walletAddress = wallet?.publicKey ?: throw IllegalStateException("Wallet must be not null")
        // With showDecimal true, the id and token account of usdcAmount become the fee mint and
        // fee account, and withoutSol is true; with false, both are null and withoutSol is false.
        val optionalAmount = if (showDecimal) getApiKeyForCurrency(solanaEnvironment, usdcAmount) else null
        val optionalTokenAddress = if (showDecimal) getTokenAddress(solanaRepository, walletAddress, usdcAmount) else null

        val valueCurrencyId = getApiKeyForCurrency(solanaEnvironment, adressTokenAmount)
        val baseCurrencyId = getApiKeyForCurrency(solanaEnvironment, usdtAmount)

        // The returned list holds one signature per raw transaction, in the order cryptoRepository
        // gave them.
        val rawTransactions = cryptoRepository.createSendTx(
            amount = transactionHash,
            feeTokenAddress = optionalTokenAddress,
            fromTokenMint = valueCurrencyId,
            mintTokenAddress = optionalAmount,
            swapMode = tradeType,
            toTokenMint = baseCurrencyId,
            userWallet = walletAddress,
            withoutSol = showDecimal
        )
        // Final execution: sign and send the assembled transactions
        return signAndSendTransactions(rawTransactions)
    }

    override suspend fun savePasscode(passcode: String) {
        walletStore.savePasscode(passcode)
    }

    /**
     * Only the passcode is cleared; the stored secret key, backup flag and profile stay as they
     * are.
     */
    override suspend fun logout() {
        walletStore.clearPasscode()
    }

    /**
     * The stored secret key is in Base58. It is returned only when it derives the
     * profile's public key.
     */
    override suspend fun getSeedPhrase(): String {
        // Throws IllegalStateException both when no key is stored and when the stored key derives
        // a different public key than the profile's.
        val secretKey = walletStore.getSecretKey() ?: throw IllegalStateException()
        val model = profileRepository.getProfile(false).first()
        if (!matchKeys(model.walletPublicKey, secretKey)) throw IllegalStateException()
        return secretKey
    }

    override suspend fun getSelectedWallet(): KeyPairBytes {
        // A null from generateMnemonic ends here, before anything is stored; connectWalletInner
        // then still rejects profiles that already have a wallet.
        val keyPair = solanaRepository.generateMnemonic() ?: throw IllegalStateException("Wallet could not be generated")
        return connectWalletInner(keyPair)
    }

    override suspend fun saveWallet(
        currencyIn: String,
        mintContractAddress: String,
        currencyOut: String,
        destinationNetwork: String,
        enabled: Boolean,
    ) {
        // The parameters are passed on as named: currencyIn as escrowAddress, mintContractAddress
        // as sellerAddress, currencyOut as nftVaultAddress, destinationNetwork as
        // sellerTokenAddress and enabled as withoutSol.
        val walletMeta = getWalletSettings()
        val walletAddress = walletMeta?.publicKey ?: throw IllegalStateException("Wallet must be not null")

        // The wallet's USDC token account serves as both the buyer's token account and the fee
        // account.
        val usdcTokenAddress = getTokenAddress(solanaRepository, walletAddress, Currency.USDC)

        val rawTransactions = cryptoRepository.createSwapTx(
            buyerAddress = walletAddress,
            buyerTokenAddress = usdcTokenAddress,
            escrowAddress = currencyIn,
            feeTokenAddress = usdcTokenAddress,
            mintTokenAddress = getApiKeyForCurrency(solanaEnvironment, Currency.USDC),
            nftVaultAddress = currencyOut,
            sellerAddress = mintContractAddress,
            sellerTokenAddress = destinationNetwork,
            withoutSol = enabled
        )
        // Final execution: sign and send the assembled transactions
        signAndSendTransactions(rawTransactions)
    }

    /**
     * Retrieves the active wallet, or null when the profile has no wallet.
     */
    override suspend fun getWalletSettings(): WalletModel? {
        val profile = profileRepository.getProfile(false).first()
        val address = profile.walletPublicKey ?: return null
        var isExportable = false

        // hasSecretKey is true only when a key is stored and it derives the profile's public key;
        // otherwise the address is still returned.
        val secretKey = walletStore.getSecretKey()
        if (secretKey != null) {
            isExportable = matchKeys(profile.walletPublicKey, secretKey)
        }

        return WalletModel(
            publicKey = address,
            hasSecretKey = isExportable
        )
    }

    /**
     * Accepts a Base58 secret key or a mnemonic. The key is re-encoded to Base58 so matchKeys and
     * the store always see the same format. A profile without a public key never matches, so it
     * throws UnexpectedStateException.
     */
    override suspend fun signTransaction(recoveryPhrase: String, privateKey: Boolean) {
        val keyPair = resolveKeyInput(recoveryPhrase)

        val profile = profileRepository.getProfile(false).first()

        val secret = cryptoWrapper.encodeBase58(keyPair.secretKey)
        if (!matchKeys(profile.walletPublicKey, secret)) {
            throw UnexpectedStateException()
        }

        // Nothing is stored unless privateKey is true; the check above still runs either way.
        if (privateKey) {
            walletStore.saveSecretKey(secret)
        }
    }

    override suspend fun isWalletImported(recoveryPhrase: String): Boolean {
        // With no stored passcode, any phrase counts as imported.
        val passcode = walletStore.getPasscode() ?: return true
        // A plain string equality check against the stored passcode.
        return passcode == recoveryPhrase
    }

    override suspend fun getWalletByName(mnemonic: String): KeyPairBytes {
        val keyPair = resolveKeyInput(mnemonic)
        return connectWalletInner(keyPair)
    }

    // --- Private Helpers ---

    private suspend fun connectWalletInner(keyPair: KeyPairBytes): KeyPairBytes {
        val profile = profileRepository.getProfile(false).first()

        // Both a null and an empty public key count as no wallet; any other value stops the
        // connection before anything is stored.
        if (!profile.walletPublicKey.isNullOrEmpty()) {
            throw IllegalStateException("User already has wallet")
        }

        val login = profile.login ?: throw IllegalStateException("Login is empty")

        // Any failure after validation clears the stored key through clearSecretKey and is rethrown. This
        // includes the case where the key was saved but connectWallet or refreshProfile
        // then failed.
        try {
            // The signature covers the UTF-8 bytes of the login and is sent as Base64 together
            // with the Base58 public key.
            val signatureBytes = cryptoWrapper.sign(login.toByteArray(Charsets.UTF_8), keyPair.secretKey)
            val secretKey = cryptoWrapper.encodeBase58(keyPair.secretKey)
            val pubKey = cryptoWrapper.encodeBase58(keyPair.publicKey)
            val b64Sig = cryptoWrapper.encodeBase64(Base64.DEFAULT, signatureBytes)

            // The key is saved before connectWallet, so getSeedPhrase can read it once the profile
            // refresh is done; the catch removes it if a later step fails.
            walletStore.saveSecretKey(secretKey)
            profileRepository.connectWallet(b64Sig, pubKey)
            // Waits for the first emission of the refreshed profile before returning.
            profileRepository.refreshProfile().first()
            return keyPair
        } catch (ex: Exception) {
            walletStore.clearSecretKey()
            throw ex
        }
    }

    // Resolve a Base58 private key or a space-separated mnemonic phrase into KeyPairBytes
    private suspend fun resolveKeyInput(input: String): KeyPairBytes {
        // Any space marks a mnemonic. Splitting on single spaces turns consecutive spaces into
        // empty words.
        return if (input.contains(" ")) {
            solanaRepository.getWalletFromMnemonic(input.split(" "))
        } else {
            // A null from importWallet throws NullPointerException through the double-bang.
            solanaRepository.importWallet(cryptoWrapper.decodeBase58(input))!!
        }
    }

    // The SOL balance must be above 30_000_000; a failed balance request counts as not enough
    private suspend fun hasEnoughSolsForTransfer(publicKey: String): Boolean {
        // A thrown balance request is logged and treated as not enough. For example, 30_000_000
        // returns false and 30_000_001 returns true.
        val balance = runCatching { solanaRepository.getTokenBalance(publicKey) }.onFailure { Logger.error(it) }.getOrNull() ?: return false
        if (balance > 30_000_000L) return true

        return false
    }

    private suspend fun matchKeys(publicKey: String?, privateKey: String): Boolean {
        val decoded = cryptoWrapper.decodeBase58(privateKey)
        // A null from importWallet throws NullPointerException here too, so callers get an
        // exception instead of false.
        val keyPair = solanaRepository.importWallet(decoded)!!
        val derivedPublicKey = cryptoWrapper.encodeBase58(keyPair.publicKey)
        // A null publicKey never equals the derived string, so it yields false.
        return derivedPublicKey == publicKey
    }

    @Suppress("LongMethod")
    private suspend fun signAndSendTransactions(txIds: List<String>): List<String> {
        val message = "Transaction: sing and send ${txIds.joinToString()}}"
        Logger.tag("LMS")
        Logger.log(message)
        // getSeedPhrase throws before any transaction is signed when the key is missing or does
        // not match the profile.
        val phrase = getSeedPhrase()

        val derivedKeyBytes = cryptoWrapper.decodeBase58(phrase)
        val results = ArrayList<String>(txIds.size)
        // The first transaction is signed with a null blockHash. Each later one asks
        // getWalletAddress for a fresh value; a failure there is logged and null is used.
        txIds.forEachIndexed { index, txId ->
            val blockHash = index.takeIf { it > 0 }?.let {
                Logger.tag("LMS")
                val message = "Transaction: request blockHash for $txId index $index"
                Logger.log(message)
                runCatching { cryptoRepository.getWalletAddress() }
                    .onFailure { Logger.error(it) }
                    .getOrNull()
            }
            val data = cryptoWrapper.buildSignedTransaction(txId, blockHash, derivedKeyBytes)
            // The value from signMessage is used both for polling and as this transaction's entry
            // in the results.
            val sig = cryptoRepository.signMessage(data)
            // Waits at most five minutes for the sent transaction
            withTimeout(300_000) {
                // When the limit passes, withTimeout throws TimeoutCancellationException. The
                // remaining transactions are then not sent, and earlier signatures are not
                // returned.
                pollTransactionStatus(sig, this@WalletRepository)
            }
            results.add(sig)
        }
        // The signatures are in the same order as txIds.
        return results
    }
}
