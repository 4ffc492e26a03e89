/*
 * Opens the competition settings screen. The code, minimum bet and play flag are combined into one
 * CompetitionSettingsArg, stored on a new CompetitionSettingsFragment on every create call.
 */
package app.navigation

import androidx.core.os.bundleOf
import pvp.competition.settings.CompetitionSettingsFragment
import competition.settings.CompetitionSettingsArg
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class CompetitionSettingsScreenFactory(
    private val code: Long,
    private val minBet: Long,
    private val canPlay: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        // code and minBet are both Long, so the compiler cannot catch the two being swapped in
        // this positional call.
        val arg = CompetitionSettingsArg(code, minBet, canPlay)
        return CompetitionSettingsFragment().apply {
            arguments = bundleOf("arg_competition_settings" to arg)
        }
    }
}
