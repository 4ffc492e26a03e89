package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object CourseScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    /**
     * Ignores contextSources and returns a new WalletSettingsFragment without arguments.
     */
    override fun create(contextSources: FragmentFactory): Fragment {
        // By class name until WalletSettingsFragment is in the build.
        return contextSources.instantiate(javaClass.classLoader!!, "app.wallet.WalletSettingsFragment")
    }
}
