package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.swap.SwapTransactionFragment
import screens.ScreenCreator

object EmptyScreenFactory2 : ScreenCreator<y_2, Fragment> {

    /**
     * Ignores its input and returns a new fragment without arguments.
     */
    override fun create(it: y_2): Fragment = SwapTransactionFragment()
}
