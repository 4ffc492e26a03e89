package app.pvp.socket

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di.AppComponent
import app.driver.model.ListItem
import app.pvp.PvpGameArg
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.AnswerModel
import game.model.GamePhase
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * H2's live match through its view model as the app's DI builds it, against the backend stand-in's
 * lobby and game sockets: the lobby seats the learner with the stand-in opponents and hands out a
 * match, the game authorizes and counts down, the learner's sentences are scored (a wrong one shows
 * the right sentence), and the result finishes the match with the pool to the winner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PvpMatchTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aMatchIsPlayedFromTheLobbyToTheResult() {
        kit.openGrammarTab()
        AppComponent.from(kit.activity).audioSettingsProvider.get().setSoundsInApp(false)
        kit.profile.stars = 500
        val owner = kit.current()!!
        val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("arg_pvp_game" to PvpGameArg(bet = 50, entityId = 2, minBet = 50))
        val game = ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)[PvpGameViewModel::class]
        fun state() = game.container.state.value
        fun me() = state().players.filterIsInstance<ListItem.DriverItem>().single { it.isPlayer }
        fun say(sentence: String) = sentence.split(" ").forEachIndexed { i, word ->
            game.intent { with(AnswerClickJob(game, AnswerModel(i, word))) { execute() } }
            kit.waitFor { state().userInput.size == i + 1 || state().userInput.isEmpty() }
        }

        // The lobby seats the learner, first, with the three stand-in opponents; the deposit is taken
        kit.waitFor { state().players.count { it is ListItem.DriverItem } == 4 }
        assertEquals("Past Simple", me().rule!!.title)
        assertEquals(450, kit.profile.stars)

        // The match: the rule drawn, the countdown, then the first question
        kit.waitFor { state().gameState == GamePhase.Training && state().question != null }
        assertEquals("Я смотрел этот фильм на прошлой неделе.", state().question!!.originalPhrase)

        say("I saw this film last week.")
        kit.waitFor { state().gameState == GamePhase.CorrectAnswer }
        assertEquals(10, me().point)
        kit.waitFor { state().question!!.originalPhrase == "Мы играли в футбол вчера." && state().gameState == GamePhase.Training }

        // A wrong sentence scores nothing and shows the right one
        say("We play football yesterday.")
        kit.waitFor { state().gameState == GamePhase.IncorrectAnswer }
        assertEquals("We played football yesterday.", state().correctAnswer)
        assertEquals(10, me().point)
        kit.waitFor { state().question!!.originalPhrase == "Она пришла домой в шесть." && state().gameState == GamePhase.Training }

        // The last answer ends the match: the learner leads and takes the pool of the four deposits
        say("She came home at six.")
        kit.waitFor { state().gameState == GamePhase.Finish }
        assertTrue(me().isWin)
        assertEquals(200, me().reward)
        assertEquals(650, kit.profile.stars)
    }
}
