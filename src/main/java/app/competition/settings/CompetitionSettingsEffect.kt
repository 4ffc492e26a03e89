/*
 * Sealed set of one-off effects for competition settings: close the selector, show it for a
 * setting type, or cancel.
 */
package app.competition.settings

import pvp.competition.settings.CompetitionSettingType

sealed class CompetitionSettingsEffect {
    object CloseSelector : CompetitionSettingsEffect()
    data class ShowSelector(val content: CompetitionSettingType) : CompetitionSettingsEffect()
    object Cancel : CompetitionSettingsEffect()
}
