package app.transaction.requester

class RunTransactionLambda(
    private val requester: TransactionRequesterImpl,
    private val withSupport: Boolean,
) {
    suspend fun invoke() {
        // Missing settings or a missing public key throws IllegalStateException before any balance
        // update.
        val wallAddress = requester.walletRepository.getWalletSettings()
            ?.publicKey ?: error("Required value was null.")

        requester.updateSolBalance(wallAddress)
        requester.updateWalletBalance(wallAddress)

        // The profile refresh runs only with withSupport, after both balances.
        if (withSupport) {
            requester.updateProfile()
        }
    }
}
