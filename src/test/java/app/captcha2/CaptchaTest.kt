package app.captcha2

import android.app.AlertDialog
import android.content.DialogInterface
import app.di.AppComponent
import app.game2.ScreenState
import app.grammar.coroutines.StartHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reward.view.RewardFragment
import welcome.testkit.startRequestedCaptcha

/**
 * A learner who finishes trainings faster than a person could (more than three in a minute) gets
 * the captcha when a grammar game ends; the game's result counts at the stand-in only once it is
 * passed, and a cancelled captcha loses the game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CaptchaTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    /** Plays topic 2 to its end with right answers (the game's view model, as GrammarGameTest makes it), then opens the captcha it asks for. */
    private fun finishGameOnCaptcha(): Pair<GrammarGameViewModel, AlertDialog> {
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        // The game is registered by the learner's user id, as after a sign-in
        AppComponent.from(kit.activity).tokenHelperProvider.get().saveUserId(kit.profile.account.id)
        repeat(4) { kit.profile.finishTimes += kit.backend.state.now() }
        val game = kit.pastSimpleGame()
        game.intent { StartHandler().handle(game) }
        kit.waitFor { game.container.state.value.gameState == ScreenState.Preview }
        game.onPracticeClick()
        // The right answers, each the second option
        listOf("saw", "played", "came").forEach { answer ->
            kit.waitFor { game.container.state.value.gameState == ScreenState.Training && game.container.state.value.question?.answers?.contains(answer) == true }
            game.onAnswerClick(AnswerModel(1, answer))
        }
        // The game opens the captcha screen; the result waits at the stand-in
        kit.waitFor { shadowOf(kit.activity).peekNextStartedActivity() != null }
        assertNull(kit.profile.grammarStars["2"])
        return game to startRequestedCaptcha(kit.activity)
    }

    @Test
    fun aPassedCaptchaLetsTheGameCount() {
        val (game, dialog) = finishGameOnCaptcha()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The held result comes: the game ends on its reward with its three right answers' XP
        kit.waitFor { game.container.state.value.gameState == ScreenState.Complete && kit.current() is RewardFragment && "+30 XP" in kit.texts() }
        assertEquals(3, kit.profile.grammarStars["2"])
    }

    @Test
    fun aCancelledCaptchaLosesTheGame() {
        val (game, dialog) = finishGameOnCaptcha()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        kit.waitFor { game.container.state.value.gameState == ScreenState.Complete }
        assertNull(kit.profile.grammarStars["2"])
    }
}
