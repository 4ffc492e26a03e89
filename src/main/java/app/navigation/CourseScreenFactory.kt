package app.navigation

import screen.ScreenCreator
import app.wallet.WalletSettingsFragment

object CourseScreenFactory : ScreenCreator {
    /**
     * Ignores contextSources and returns a new WalletSettingsFragment without arguments.
     */
    override fun create(contextSources: Any): Any {
        return WalletSettingsFragment()
    }
}
