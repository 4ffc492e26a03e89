/*
 * Reads the competition settings argument from the saved state, and throws
 * IllegalArgumentException when it is missing or null.
 */
package pvp.competition.settings

import androidx.lifecycle.SavedStateHandle
import competition.settings.CompetitionSettingsArg

internal class ArgumentsGetter(
    private val savedStateHandle: SavedStateHandle,
) : () -> CompetitionSettingsArg {

    override fun invoke(): CompetitionSettingsArg {
        return requireNotNull(savedStateHandle.get<CompetitionSettingsArg>("arg_competition_settings"))
    }
}
