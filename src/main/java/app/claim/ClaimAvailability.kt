/*
 * Declares one suspending check that reports the current wallet state.
 */
package app.claim

interface ClaimAvailability {

    suspend fun checkAvailability(): WalletState
}
