package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object SupportScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    /**
     * Ignores contextSources and returns a new PaywallChooseCharacterFragment without arguments.
     */
    override fun create(contextSources: FragmentFactory): Fragment {
        // By class name until PaywallChooseCharacterFragment is in the build.
        return contextSources.instantiate(SupportScreenFactory::class.java.classLoader!!, "app.paywall.choose.PaywallChooseCharacterFragment")
    }
}
