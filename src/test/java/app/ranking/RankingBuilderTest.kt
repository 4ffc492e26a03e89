/*
 * Exercises RankingBuilder, built on the Robolectric application's string resources, in its two
 * steps: buildPlayerRows makes the lobby's rows, and applyPositions overwrites the rows whose
 * userId a server position names.
 */
package app.ranking

import app.driver.model.ListItem
import app.messages.GameServer
import app.messages.Player2
import app.platform.AndroidStringResources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match's ranking rows: the lobby's players as rows, then the server's positions merged in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RankingBuilderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ranking = RankingBuilder(AndroidStringResources(app))

    @Test
    fun lobbyRowsPutMeFirstAndPadToFour() {
        // Bot is listed before the learner, yet the learner's id "me" puts that row first; two
        // players give four rows, the last two EmptyItem.
        val rows = ranking.buildPlayerRows(7L, "me", listOf(Player2(id = "bot", nickname = "Bot"), Player2(id = "me", nickname = "Me")))
        assertEquals(listOf("Me", "Bot"), rows.take(2).map { (it as ListItem.DriverItem).nick })
        assertEquals(listOf(ListItem.EmptyItem, ListItem.EmptyItem), rows.drop(2))
        // With 0L and only the learner, the row's rule carries the random-rule title from
        // resources.
        val alone = ranking.buildPlayerRows(0L, "me", listOf(Player2(id = "me"))).first() as ListItem.DriverItem
        assertEquals(app.getString(R.string.grammar_competition_settings_random_rule_title), alone.rule?.title)
    }

    @Test
    fun positionsFinishEveryTopScorerAndKeepUnlistedRows() {
        val rows = mutableListOf(ListItem.DriverItem(userId = "a"), ListItem.DriverItem(userId = "b"), ListItem.DriverItem(userId = "c", point = 5))
        // Positions a and b tie at 30; row c has no position and keeps its 5 points, so only a and
        // b are marked isMax.
        val merged = ranking.applyPositions(
            listOf(GameServer.GameState.Position(userId = "a", points = 30, progress = 2, comboInt = 3, combo = 1.5f),
                GameServer.GameState.Position(userId = "b", points = 30)), rows)
        assertEquals(listOf(30, 30, 5), merged.map { it.point })
        assertEquals(listOf(true, true, false), merged.map { it.isMax })
        assertEquals(true, merged[0].isRun)
        assertEquals(3, merged[0].combo.count)
        // A position with nothing but a's id leaves a's row without isMax.
        val none = ranking.applyPositions(listOf(GameServer.GameState.Position(userId = "a")), rows)
        assertEquals(false, none[0].isMax)
    }
}
