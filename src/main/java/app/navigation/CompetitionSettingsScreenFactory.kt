package app.navigation

import androidx.core.os.bundleOf
import pvp.competition.settings.CompetitionSettingsFragment
import competition.settings.CompetitionSettingsArg
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class CompetitionSettingsScreenFactory(
    private val startTime: Long,
    private val endTime: Long,
    private val isEnabled: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        // startTime and endTime are both Long, so a swap compiles; nothing checks that startTime
        // precedes endTime.
        val arg = CompetitionSettingsArg(startTime, endTime, isEnabled)
        return CompetitionSettingsFragment().apply {
            arguments = bundleOf("arg_competition_settings" to arg)
        }
    }
}
