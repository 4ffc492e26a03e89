/*
 * Supplies a SOL balance and a nullable updated balance as suspend calls.
 */
package app.wallet4

interface SolBalanceProvider {
    suspend fun getSolBalance(): Long
    suspend fun updateSolBalance(): Long?
}
