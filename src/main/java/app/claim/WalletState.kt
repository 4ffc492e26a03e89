/*
 * Lists the four outcomes that the availability check can return.
 */
package app.claim

enum class WalletState {
    CreateWallet,
    ShowBackupPrivateKey,
    NoEnoughBalanceForCollect,
    Available
}
