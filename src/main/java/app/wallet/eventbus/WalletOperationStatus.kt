package app.wallet.eventbus

/**
 * Where a wallet operation stands: still running, done, or failed.
 */
enum class WalletOperationStatus {
    PROCESSING,
    PROCESSED,
    FAILED,
}
