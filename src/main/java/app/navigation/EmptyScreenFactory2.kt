package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object EmptyScreenFactory2 : ScreenCreator<FragmentFactory, Fragment> {

    /**
     * Ignores its input and returns a new fragment without arguments.
     */
    // By class name until SwapTransactionFragment is in the build.
    override fun create(it: FragmentFactory): Fragment = it.instantiate(javaClass.classLoader!!, "app.swap.SwapTransactionFragment")
}
