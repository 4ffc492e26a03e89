/*
 * The two kinds of competition setting: deposit and rules.
 */
package pvp.competition.settings

enum class CompetitionSettingType {

    Deposit, Rules
}
