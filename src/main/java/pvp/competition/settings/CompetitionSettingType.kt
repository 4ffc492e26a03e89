package pvp.competition.settings

/**
 * Reordering these changes their ordinal values and the order of values().
 */
internal enum class CompetitionSettingType {

    Deposit, Rule
}
