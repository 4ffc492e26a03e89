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
                userId = player.playerId,
                countryFlag = player.country?.flag ?: "",
                nickName = player.nickname,
                points = 0,
                avatarUrl = player.avatar?.url ?: "",
                wordsSkill = player.wordsSkill,
                grammarSkill = player.grammarSkill,
                rule =
                    if (players.size == 1 && ruleId == 0L)
                        RuleModel(
                            ruleId = ruleId,
                            title = resourceService.getString(R.string.grammar_competition_settings_random_rule_title)
                        )
                    else player.grammarRule?.let { RuleModel(it.ruleId, it.title) },
                isPlayer = player.playerId == myId,
                true,
                false,
                isFinished = false,
                isProgressUpdate = false,
                false,
                progress = 0,
                overallProgress = 0f,
                0,
                0,
                combo = ComboModel(combo = 0, score = 0f),
            )
        }.sortedWith(ScoreComparator<ListItem.DriverItem>())
            .toMutableList<ListItem>()
            .apply {
                // Pads only up to four rows, so one player gets three EMPTY rows after it. Five or
                // more players get no padding.
                while (this.size < 4) {
                    add(ListItem.EmptyItem.EMPTY)
                }
            }

    /**
     * Merges the latest server positions into the existing rows by userId, keeping row order.
     */
    fun applyPositions(
        positions: List<GameServer.GameState.Position>,
        current: MutableList<ListItem.DriverItem>
    ): MutableList<ListItem.DriverItem> {
        // Positions must not be empty, since maxOf throws on an empty list. Every row holding the
        // top score is finished, ties included, and a top of 0 finishes nobody. For example,
        // points 30, 30 and 10 mark two rows finished.
        val max = positions.maxOf { it.points }
        // A row with no matching position is kept as it is. isProgressUpdate compares the
        // truncated progress with the row's previous value.
        return current.map { oldItem ->
            positions.find { it.userId == oldItem.userId }
                ?.let { pos ->
                    oldItem.copy(
                        points = pos.points.toInt(),
                        overallProgress = pos.overallProgress,
                        progress = pos.progress.toInt(),
                        isProgressUpdate = pos.progress.toInt() != oldItem.progress,
                        combo = with(pos) {
                            ComboModel(
                                combo = comboInt.toInt(),
                                score = score,
                            )
                        },
                        isFinished = pos.points == max && max > 0L,
                    )
                } ?: oldItem
        }.toMutableList()
    }
}
