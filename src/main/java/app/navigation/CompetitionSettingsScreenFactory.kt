package app.navigation

import androidx.core.os.bundleOf
import pvp.competition.settings.CompetitionSettingsFragment
import competition.settings.CompetitionSettingsArg
import screen.ScreenCreator

class CompetitionSettingsScreenFactory(
    private val startTime: Long,
    private val endTime: Long,
    private val isEnabled: Boolean,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // startTime and endTime are both Long, so a swap compiles; nothing checks that startTime
        // precedes endTime.
        val arg = CompetitionSettingsArg(startTime, endTime, isEnabled)
        return CompetitionSettingsFragment().apply {
            arguments = bundleOf("arg_competition_settings" to arg)
        }
    }
}
