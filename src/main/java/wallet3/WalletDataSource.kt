/*
 * The contract SolanaWalletRepository implements: clearing and reading cached balances, turning a
 * mnemonic into a key pair or creating a new one, observing balance flows and importing a private
 * key.
 */
package wallet3

import wallet.KeyPairBytes
import wallet.WrappedKeyPair

interface WalletDataSource {

    suspend fun sync()

    suspend fun refreshBalances()
    suspend fun getBalance(address: String): Long
    suspend fun getTokenBalance(address: String): Long

    suspend fun getWalletFromMnemonic(words: List<String>): KeyPairBytes
    fun generateMnemonic(): WrappedKeyPair?

    fun observeBalance(address: String): RequestBalanceFlow?
    fun observeTransactions(address: String, isCurrency: Boolean): BalanceFlow?

    fun importWallet(secretKey: ByteArray): WrappedKeyPair?
}
