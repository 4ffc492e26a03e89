package app.pvp.socket

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.driver.model.ListItem
import backend.PvpSockets
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pvp.competition.settings.CompetitionSettingsFragment
import reward.view.RewardFragment
import welcome.testkit.composeNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.text

/**
 * The live match from the program's start: the grammar hub's competition, its Start with the
 * stand-in's minimum bet and a random rule, the match screen against the backend stand-in's lobby
 * and game sockets (seated with the stand-in opponents, the deposit taken, the rule drawn, the
 * countdown), the learner's sentences put together from the word chips and scored (a wrong one
 * shows the right sentence), the results with the pool of the four deposits to the winner, and
 * the winner's lesson reward. Mid-match, the dialogs that leave it: the stand-in closing the game
 * socket (connection lost), the stand-in going away (poor connection), the learner's back (leave).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PvpMatchTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aMatchIsPlayedFromTheCompetitionStartToTheResults() {
        val game = startMatch()
        val activity = kit.activity
        fun state() = game.container.state.value
        fun me() = state().players.filterIsInstance<ListItem.DriverItem>().single { it.isPlayer }

        // Seated with the three stand-in opponents, the deposit taken; the random rule is the first topic
        assertEquals(4, state().players.count { it is ListItem.DriverItem })
        assertEquals(90.0, kit.profile.account.lstars, 0.0)

        say("She goes to work every day.")
        kit.waitFor { state().gameState == GamePhase.CorrectAnswer && me().point == 10 }

        // A wrong sentence scores nothing and shows the right one
        kit.waitFor { "Он любит кофе." in kit.texts() && state().gameState == GamePhase.Training }
        say("likes He coffee.")
        kit.waitFor { state().gameState == GamePhase.IncorrectAnswer }
        assertTrue(kit.texts().any { "He likes coffee." in it })
        assertEquals(10, me().point)

        // The last answer ends the match on the results: the learner leads and takes the pool
        kit.waitFor { "Мы живём в Лондоне." in kit.texts() && state().gameState == GamePhase.Training }
        say("We live in London.")
        kit.waitFor { activity.getString(R.string.pvp_end_title) in kit.texts() }
        assertEquals(40, me().reward)
        assertEquals(130.0, kit.profile.account.lstars, 0.0)
        // The win opens the lesson reward with the pool
        kit.waitFor { kit.current() is RewardFragment && "You earned 40" in kit.texts() }
    }

    @Test
    fun twoRightAnswersInARowShowTheLearnersComboOfTwo() {
        val game = startMatch()
        say("She goes to work every day.")
        kit.waitFor { "Он любит кофе." in kit.texts() && game.container.state.value.gameState == GamePhase.Training }
        assertEquals(null, game.container.state.value.combo)
        say("He likes coffee.")
        // The stand-in counts the learner's run of right answers; from two the screen shows it as the combo
        kit.waitFor { game.container.state.value.combo?.count == 2 && kit.activity.getString(R.string.pvp_combo, 2) in kit.texts() }
        assertTrue("2.0" in kit.texts())
    }

    @Test
    fun aBetChosenInTheDepositSelectorIsTheDepositTheLobbyTakes() {
        pressStart {
            val activity = kit.activity
            clickText(activity, "10")
            // The deposit panel opens the selector sheet; another bet typed there and Set stands in the panel
            val set = activity.getString(R.string.grammar_competition_settings_set)
            fun sheetShown() = composeNodes(activity).first { it.text() == set }.boundsInRoot.bottom <= activity.window.decorView.height
            kit.waitFor { sheetShown() }
            // The selector's highest deposit is the balance the settings read: the account's 100 L-stars
            assertTrue("100" in kit.texts())
            composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("25"))
            kit.waitFor { true }
            clickText(activity, set)
            kit.waitFor { !sheetShown() && "25" in kit.texts() }
        }
        // The join's bet is the chosen one: the lobby takes it from that balance
        kit.waitFor { kit.profile.account.lstars == 75.0 }
    }

    @Test
    fun aRuleTickedButNotSetIsNotTheMatchesRule() {
        pressStart {
            val activity = kit.activity
            clickText(activity, activity.getString(R.string.grammar_competition_settings_random_rule_title))
            kit.waitFor { "Past Simple" in kit.texts() }
            clickText(activity, "Past Simple")
            // The sheet closed by its scrim, not Set: the panel keeps the random rule
            clickNode(composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close sheet") == true })
            val set = activity.getString(R.string.grammar_competition_settings_set)
            kit.waitFor { composeNodes(activity).first { it.text() == set }.boundsInRoot.top >= activity.window.decorView.height }
        }
        // The random rule is the first topic's
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() }
    }

    @Test
    fun aGameSocketTheServerClosesMidMatchShowsConnectionLostWhoseOkLeavesTheMatch() {
        startMatch()
        PvpSockets.closeGames()
        val activity = kit.activity
        val dialog = dialogNodes(activity.getString(R.string.pvp_connection_lost_title))
        assertEquals(listOf(R.string.pvp_connection_lost_title, R.string.pvp_connection_lost_description, R.string.common_ok).map(activity::getString),
            dialog.map { it.text() }.filter { it.isNotEmpty() })
        clickNode(dialog.first { it.text() == activity.getString(R.string.common_ok) })
        // Its OK leaves the match for the competition settings
        kit.waitFor { kit.current() is CompetitionSettingsFragment }
    }

    @Test
    fun aStandInThatGoesAwayMidMatchShowsPoorConnectionWhoseBackLeavesTheMatch() {
        startMatch()
        kit.backend.stop()
        assertEquals(listOf(kit.activity.getString(R.string.pvp_connection_poor_title)), dialogNodes().map { it.text() }.filter { it.isNotEmpty() })
        // The dialog has no button: its back leaves the match for the competition settings
        ShadowDialog.getLatestDialog().onBackPressed()
        kit.waitFor { kit.current() is CompetitionSettingsFragment }
    }

    @Test
    fun backMidMatchAsksWhetherToLeaveAndItsLeaveLeavesTheMatch() {
        startMatch()
        kit.activity.onBackPressedDispatcher.onBackPressed()
        val dialog = dialogNodes()
        assertTrue(kit.activity.getString(R.string.pvp_leave_title) in dialog.map { it.text() })
        clickNode(dialog.first { it.text() == kit.activity.getString(R.string.pvp_leave_action) })
        kit.waitFor { kit.current() is CompetitionSettingsFragment }
    }

    @Test
    fun aBetTheProfileCannotHoldShowsNotEnoughStarsWhoseCloseLeavesTheMatch() {
        // The settings read 100 L-stars; by the Start the stand-in's account holds fewer than the bet of 10
        pressStart { kit.profile.account.lstars = 5.0 }
        val activity = kit.activity
        val close = activity.getString(R.string.grammar_competition_settings_close)
        leaveBy(close, activity.getString(R.string.grammar_competition_settings_alert_not_enough_title),
            activity.getString(R.string.grammar_competition_settings_alert_not_selected_description, 10), close)
    }

    @Test
    fun aLobbyWithNoQuestionsIsOfflineAndItsOkLeavesTheMatch() {
        pressStart { (kit.backend.state.content.pvp["questions"] as MutableMap<*, *>).clear() }
        val (title, description, ok) = listOf(R.string.pvp_offline_title, R.string.pvp_offline_description, R.string.common_ok).map(kit.activity::getString)
        leaveBy(ok, title, description, ok)
    }

    @Test
    fun aLobbyWithNoOpponentsTimesOutOnNoPlayersFoundWhoseSearchAgainJoinsOnceThereAreSome() {
        val opponents = kit.backend.state.content.pvp["opponents"] as MutableList<Any?>
        val seed = opponents.toList()
        pressStart { opponents.clear() }
        val dialog = dialogNodes()
        val activity = kit.activity
        assertEquals(listOf(R.string.pvp_no_players_found_title, R.string.pvp_no_players_found_description, R.string.pvp_no_players_found_leave,
            R.string.pvp_no_players_found_search_again).map(activity::getString), dialog.map { it.text() }.filter { it.isNotEmpty() })
        // Its Search again sends the join again: with opponents now, the match is played
        opponents.addAll(seed)
        clickNode(dialog.first { it.text() == activity.getString(R.string.pvp_no_players_found_search_again) })
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() }
    }

    /** Puts [sentence] together from the word chips. */
    private fun say(sentence: String) = sentence.split(" ").forEach { word ->
        kit.waitFor { word in kit.texts() }
        clickText(kit.activity, word)
    }

    /** The dialog over the match shows [texts]; its [button] leaves the match for the competition settings. */
    private fun leaveBy(button: String, vararg texts: String) {
        val dialog = dialogNodes()
        assertEquals(texts.toList(), dialog.map { it.text() }.filter { it.isNotEmpty() })
        clickNode(dialog.first { it.text() == button })
        kit.waitFor { kit.current() is CompetitionSettingsFragment }
    }

    /** The nodes of the dialog over the match once it shows (with [title], once that dialog shows: another may show beside it). */
    private fun dialogNodes(title: String? = null): List<SemanticsNode> {
        val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { composeNodes(it.window!!.decorView) } }
        kit.waitFor { shown().any { nodes -> title == null || nodes.any { it.text() == title } } }
        return shown().last { nodes -> title == null || nodes.any { it.text() == title } }
    }

    /** Signed in with L-stars for the stand-in's minimum bet, the grammar hub's competition Start opens the match; its view model once the first sentence is asked. */
    private fun startMatch(): PvpGameViewModel {
        pressStart()
        val game = ViewModelProvider(kit.current()!!)[PvpGameViewModel::class.java]
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() && game.container.state.value.gameState == GamePhase.Training }
        return game
    }

    /** Signed in with L-stars for the stand-in's minimum bet, the grammar hub's competition settings; [beforeStart] runs once they show, then their Start opens the match screen. */
    private fun pressStart(beforeStart: () -> Unit = {}) {
        kit.openGrammarTab()
        AppComponent.from(kit.activity).audioSettingsProvider.get().setSoundsInApp(false)
        kit.profile.rarity = 2
        kit.profile.account.lstars = 100.0
        val activity = kit.activity
        clickText(activity, activity.getString(R.string.grammar_competition_panel_title).also { t -> kit.waitFor { t in kit.texts() } })
        val start = activity.getString(R.string.grammar_competition_settings_start)
        kit.waitFor { start in kit.texts() && "10" in kit.texts() }
        beforeStart()
        clickText(activity, start)

        kit.waitFor { kit.current() is PvpGameFragment && kit.current()!!.view != null }
    }
}
