package app.navigation

import androidx.fragment.app.Fragment
import welcome.result.ResultTestFragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

/**
 * The welcome test result screen (welcome.result.ResultTestFragment); it takes no arguments.
 */
object ResultTestScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment = ResultTestFragment()
}
