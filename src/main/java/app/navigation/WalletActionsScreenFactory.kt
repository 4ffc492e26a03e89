package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object WalletActionsScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    /**
     * Ignores contextSources; returns a new WalletActionsFragment without arguments on every call.
     */
    override fun create(contextSources: FragmentFactory): Fragment {
        // By class name until WalletActionsFragment is in the build.
        return contextSources.instantiate(javaClass.classLoader!!, "app.fragments.WalletActionsFragment")
    }
}
