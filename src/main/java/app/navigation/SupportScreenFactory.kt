package app.navigation

import app.paywall.choose.PaywallChooseCharacterFragment
import screen.ScreenCreator

object SupportScreenFactory : ScreenCreator {
    /**
     * Ignores contextSources and returns a new PaywallChooseCharacterFragment without arguments.
     */
    override fun create(contextSources: Any): Any {
        return PaywallChooseCharacterFragment()
    }
}
