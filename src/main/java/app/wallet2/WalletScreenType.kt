/*
 * The three wallet screen variants: Common, Paywall and ForCollect.
 */
package app.wallet2

enum class WalletScreenType {
    Common,
    Paywall,
    ForCollect
}
