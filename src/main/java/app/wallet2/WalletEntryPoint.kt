/*
 * Places the wallet can be opened from; each entry carries its own string key.
 */
package app.wallet2

enum class WalletEntryPoint(val key: String) {
    ActionsGameBalance("actions_game_balance"),
    MarketShot("market_short"),
    Profile("profile"),
    GameFinish("game_finish"),
    Motivation("motivations"),
    Paywall("paywall"),
    Quests("quests"),
}
