package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.grammar.list.GrammarListFragment
import screens.ScreenCreator

/**
 * The grammar topic list (app.grammar.list.GrammarListFragment), opened from the grammar hub's
 * training panel; it takes no arguments.
 */
object GrammarListScreen : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment = GrammarListFragment()
}
