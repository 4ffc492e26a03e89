/*
 * Builds and updates the driver rows of a ranking list. buildPlayerRows turns Player2 entries into
 * DriverItem rows with zeroed scores, puts the current player first and pads the list with
 * EmptyItem. applyPositions takes a server position snapshot and copies points, progress and combo
 * into the rows that match by userId, and it leaves rows with no match as they were.
 * applyPositions accepts only DriverItem rows, so the EmptyItem padding must be left out before it
 * is called.
 */
package app.ranking

import app.driver.model.ListItem
import app.messages.GameServer
import app.messages.Player2
import app.platform.StringResources
import game.model.ComboModel
import game.model.RuleModel
import org.letmespeak.R

class RankingBuilder(
    private val resourceService: StringResources
) : RankingProvider {

    /**
     * Build player list rows (models) with:
     * - single player and rule id 0: random rule title
     * - otherwise: the player's own grammar rule
     * The current player comes first; the list is padded with empty rows up to 4.
     */
    fun buildPlayerRows(
        ruleId: Long,
        myId: String,
        players: List<Player2>
    ): MutableList<ListItem> =
        players.map { player ->
            ListItem.DriverItem(
                userId = player.id,
                flag = player.country?.flag ?: "",
                nick = player.nickname,
                point = 0,
                avatar = player.avatar?.url ?: "",
                vocabulary = player.wordsSkill,
                grammar = player.grammarSkill,
                rule =
                    if (players.size == 1 && ruleId == 0L)
                        RuleModel(
                            id = ruleId,
                            title = resourceService.getString(R.string.grammar_competition_settings_random_rule_title)
                        )
                    else player.grammarRule?.let { RuleModel(it.ruleId, it.title) },
                isPlayer = player.id == myId,
                true,
                false,
                isMax = false,
                isRun = false,
                false,
                progress = 0,
                overallProgress = 0f,
                0,
                0,
                combo = ComboModel(count = 0, multiplication = 0f),
            )
        }.sortedWith(ScoreComparator<ListItem.DriverItem>())
            .toMutableList<ListItem>()
            .apply {
                // Padding runs after sorting, so the empty rows stay at the end; one player gives
                // one row plus three EmptyItem rows, and four or more players get no padding.
                while (this.size < 4) {
                    add(ListItem.EmptyItem)
                }
            }

    fun applyPositions(
        positions: List<GameServer.GameState.Position>,
        current: MutableList<ListItem.DriverItem>
    ): MutableList<ListItem.DriverItem> {
        // positions must not be empty, because maxOf throws on an empty list.
        val max = positions.maxOf { it.points }
        // Each row is matched by a linear find, so with duplicate userIds the first position wins.
        // isRun is true only when progress changed, for example from 3 to 5. isMax marks every row
        // tied at the highest points above zero, so points 10, 10 and 4 flag two rows and all
        // zeros flag none.
        return current.map { oldItem ->
            positions.find { it.userId == oldItem.userId }
                ?.let { pos ->
                    oldItem.copy(
                        point = pos.points.toInt(),
                        overallProgress = pos.overallProgress,
                        progress = pos.progress.toInt(),
                        isRun = pos.progress.toInt() != oldItem.progress,
                        combo = with(pos) {
                            // The combo count comes from the position's comboInt and the
                            // multiplier from its combo field.
                            ComboModel(
                                count = comboInt.toInt(),
                                multiplication = combo,
                            )
                        },
                        isMax = pos.points == max && max > 0L,
                    )
                } ?: oldItem
        }.toMutableList()
    }
}
