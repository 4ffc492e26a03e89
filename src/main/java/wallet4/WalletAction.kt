/*
 * Lists the three wallet actions a WalletRequest can carry.
 */
package wallet4

enum class WalletAction {
    CreateWallet, WalletSettings, CloudBackup
}
