package app.navigation

import screen.ScreenCreator
import app.fragments.WalletActionsFragment

object WalletActionsScreenFactory : ScreenCreator {
    /**
     * Ignores contextSources; returns a new WalletActionsFragment without arguments on every call.
     */
    override fun create(contextSources: Any): Any {
        return WalletActionsFragment()
    }
}
