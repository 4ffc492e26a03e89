package app.grammar.coroutines

import android.widget.TextView
import app.di.AppComponent
import app.game2.ScreenState
import app.grammarrule.GrammarRuleFragment
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.view.View
import welcome.testkit.clickText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import solrovel.SolroVelFragment
import app.animation2.AnimationAction
import buttons.ButtonKind
import app.grammar.list.GrammarListFragment
import reward.view.RewardFragment
import androidx.lifecycle.ViewModelProvider
import app.reward5.Reward
import com.example.englishapp.feature.reward.view.RewardViewModel
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import bugreport.choose.ChooseBugFragment
import welcome.testkit.allNodes
import welcome.testkit.composeRoots
import welcome.testkit.text
import welcome.testkit.touch
import app.game.GameArg
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The grammar game on the backend stand-in's game socket: played through its screen from the topic list (the
 * countdown, a wrong answer that costs a heart and shows the right one, the next question, a right answer
 * that moves the driver on, a word of the phrase tapped and translated); the topic's rule read from its
 * start card and its pause menu, Back closing it onto the game and the pause menu's "Practise" going on with the question; and its view model, made by the app's DI, reading the rule from the game, whose practice
 * button starts the questions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GrammarGameTest {
    private val kit = GrammarKit()

    @After
    fun stop() {
        System.clearProperty("app.translate.url")
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("explain_answer_enabled" to false))
        kit.stop()
    }

    @Test
    fun theRuleReadFromTheGameStartsItsPractice() {
        kit.openTopicList()
        // The learner plays without the game's music and sounds (settings)
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        val game = kit.pastSimpleGame()
        fun state() = game.container.state.value

        game.intent { StartHandler().handle(game) }
        kit.waitFor { state().gameState == ScreenState.Preview }
        assertEquals("Captain", state().name)

        // The topic's rule, read from the game: its practice button starts the game
        game.onReadRuleClick()
        kit.waitFor { kit.current() is GrammarRuleFragment && kit.textViews(kit.current()!!.requireView()).any { it.text.toString() == "She came" } }
        kit.current()!!.requireView().findViewById<TextView>(R.id.btnPractice).performClick()
        kit.waitFor { state().gameState == ScreenState.Training }
        assertEquals("I ___ this film last week.", state().question!!.targetTask)
    }

    @Test
    fun aTopicIsPlayedThroughItsScreen() {
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        val topic = kit.textViews(kit.current()!!.requireView()).first { it.text == "Present Simple" }
        (topic.parent as View).performClick()
        kit.waitFor { kit.current() is GrammarGameFragment && "Habits and facts" in kit.texts() }
        fun state() = (kit.current() as GrammarGameFragment).viewModel.container.state.value
        // The topic the list hands the game, its cups with it, is Java-serializable, as it declares
        val grammar = kit.current()!!.requireArguments().getParcelable<GameArg>("arg_game")!!.grammar
        assertEquals(3, grammar.cups!!.total)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(grammar) }.toByteArray()
        assertEquals(grammar, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())

        // Train starts the countdown and then the questions, each with its answers to pick
        clickText(kit.activity, kit.activity.getString(R.string.common_train))
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() && "goes" in kit.texts() }

        // A wrong answer costs a heart and shows the right one; continue goes to the next question
        clickText(kit.activity, "go")
        kit.waitFor { state().gameState == ScreenState.Error && kit.activity.getString(R.string.common_continue) in kit.texts() }
        assertEquals(4, state().hearts)
        clickText(kit.activity, kit.activity.getString(R.string.common_continue))
        kit.waitFor { "Они пьют чай утром." in kit.texts() }

        // A right answer moves the driver on to the next question
        clickText(kit.activity, "drink")
        kit.waitFor { "Он не любит кофе." in kit.texts() }
        assertEquals(1, state().driver.progress)
        assertEquals(4, state().hearts)

        // Back during a question pauses the game on its menu; continue goes on
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { state().isGamePaused && kit.activity.getString(R.string.paused_training_continue) in kit.texts() }
        clickText(kit.activity, kit.activity.getString(R.string.paused_training_continue))
        kit.waitFor { !state().isGamePaused && kit.activity.getString(R.string.paused_training_continue) !in kit.texts() }
    }

    /** Back on the pause menu of a game started over from it (its countdown running under the menu) closes the menu. */
    @Test
    fun backClosesThePauseMenuOfAGameStartedOver() {
        trainPresentSimple()
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() }
        fun state() = (kit.current() as GrammarGameFragment).viewModel.container.state.value
        val again = kit.activity.getString(R.string.paused_training_try_again)
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { state().isGamePaused && again in kit.texts() }
        clickText(kit.activity, again)
        kit.waitFor { state().gameState == ScreenState.Countdown }
        assertEquals(true, state().isGamePaused)
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { !state().isGamePaused && kit.activity.getString(R.string.paused_training_continue) !in kit.texts() }
    }

    /** From the topic list, Present Simple's game screen without music and sounds, its Train tapped. */
    private fun trainPresentSimple() {
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        (kit.textViews(kit.current()!!.requireView()).first { it.text == "Present Simple" }.parent as View).performClick()
        kit.waitFor { kit.current() is GrammarGameFragment && "Habits and facts" in kit.texts() }
        clickText(kit.activity, kit.activity.getString(R.string.common_train))
    }

    @Test
    fun theRuleIsReadFromThePausedGame() {
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        (kit.textViews(kit.current()!!.requireView()).first { it.text == "Present Simple" }.parent as View).performClick()
        kit.waitFor { kit.current() is GrammarGameFragment && "Habits and facts" in kit.texts() }
        val game = kit.current() as GrammarGameFragment
        fun state() = game.viewModel.container.state.value
        val look = kit.activity.getString(R.string.paused_training_look_rules)
        fun ruleShown() = kit.current() is GrammarRuleFragment && kit.textViews(kit.current()!!.requireView()).any { it.text.toString() == "We use the Present Simple for habits and facts." }

        // The start card's rule, left by Back: Back closes the rule onto the start card
        clickText(kit.activity, kit.activity.getString(R.string.common_read_rule))
        kit.waitFor { ruleShown() }
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { kit.current() === game && state().gameState == ScreenState.Preview }

        // Played to the third question, then paused by Back
        clickText(kit.activity, kit.activity.getString(R.string.common_train))
        listOf("goes", "drink").forEach { answer ->
            kit.waitFor { answer in kit.texts() }
            clickText(kit.activity, answer)
        }
        kit.waitFor { "Он не любит кофе." in kit.texts() }
        val third = state().question
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { state().isGamePaused && look in kit.texts() }

        // The pause menu's rule button opens the topic's rule, loaded from the stand-in; Back closes it onto the paused game
        clickText(kit.activity, look)
        kit.waitFor { ruleShown() }
        assertEquals("Present Simple", kit.current()!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { kit.current() === game }
        assertEquals(true, state().isGamePaused)

        // Its "Practise" closes it onto the same question (the start card's listener answers no later opening);
        // the game goes on there, and its right answer ends it on the reward
        clickText(kit.activity, look)
        kit.waitFor { ruleShown() }
        kit.current()!!.requireView().findViewById<TextView>(R.id.btnPractice).performClick()
        kit.waitFor { kit.current() === game }
        clickText(kit.activity, kit.activity.getString(R.string.paused_training_continue))
        kit.waitFor { !state().isGamePaused && "does" in kit.texts() }
        assertEquals(third, state().question)
        clickText(kit.activity, "does")
        kit.waitFor { kit.current() is RewardFragment }
    }

    /** The bug icon beside a question's goal, tapped, opens the report's types. */
    @Test
    fun theBugIconOfAQuestionOpensTheReportTypes() {
        trainPresentSimple()
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() }
        val (root, goal) = composeRoots(kit.activity.window.decorView).firstNotNullOf { root ->
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.text() == "Present Simple" }?.let { root to it } }
        val icon = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() && it.boundsInRoot.overlaps(goal.boundsInRoot) }
            .minBy { it.boundsInRoot.width * it.boundsInRoot.height }
        touch(root, icon.boundsInRoot.center)
        kit.waitFor { kit.current() is ChooseBugFragment && kit.activity.getString(R.string.grammar_report_bug_answer) in kit.texts() }
    }

    @Test
    fun aTappedWordOfTheQuestionIsTranslated() {
        // The translator's Google Translate call goes to the stand-in, which translates from its seed dictionary
        System.setProperty("app.translate.url", kit.backend.url)
        trainPresentSimple()
        kit.waitFor { "Она ходит на работу каждый день." in kit.texts() }

        // A word of the learner's phrase tapped: its English translation shows over it
        kit.tapWord("Она ходит на работу каждый день.", "Она")
        kit.waitFor { shadowOf(kit.activity.application).latestPopupWindow?.let { popup -> kit.textViews(popup.contentView).any { it.text.toString() == "she" } } == true }
        assertEquals(0, (kit.current() as GrammarGameFragment).viewModel.container.state.value.translateIndex)
    }

    @Test
    fun aWrongAnswerIsExplainedAndRated() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("explain_answer_enabled" to true))
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        (kit.textViews(kit.current()!!.requireView()).first { it.text == "Present Simple" }.parent as View).performClick()
        kit.waitFor { kit.current() is GrammarGameFragment && "Habits and facts" in kit.texts() }
        val game = kit.current() as GrammarGameFragment
        clickText(kit.activity, kit.activity.getString(R.string.common_train))
        kit.waitFor { "goes" in kit.texts() }
        clickText(kit.activity, "go")

        // Why the answer was wrong, asked of the stand-in, opens over the game with the rule to learn more
        val why = kit.activity.getString(R.string.grammar_explain_anwser_explain_button)
        kit.waitFor { why in kit.texts() }
        clickText(kit.activity, why)
        kit.waitFor { kit.current() is SolroVelFragment && "With he, she and it the Present Simple verb takes -s: she goes." in kit.texts() }
        assertEquals(kit.activity.getString(R.string.grammar_explain_anwser_learn_more, "Present Simple"), kit.texts().first { it.startsWith("Learn more") })
        val sheet = kit.current() as SolroVelFragment
        assertEquals(AnimationAction.Slow, game.viewModel.container.state.value.animationState)
        assertEquals("goes", sheet.viewModel.uiState.rightAnswer)

        // Rated useful: the choice is marked and the sheet closes back onto the game, which goes on
        clickText(kit.activity, kit.activity.getString(R.string.grammar_explain_anwser_was_useful_button))
        kit.waitFor { sheet.viewModel.store.state.value.clickedButton == ButtonKind.GoodButton }
        kit.waitFor { kit.current() === game && game.viewModel.container.state.value.animationState == AnimationAction.Start }
        clickText(kit.activity, kit.activity.getString(R.string.common_continue))
        kit.waitFor { "Они пьют чай утром." in kit.texts() }
    }

    @Test
    fun theGamesEndShowsItsRewardWhoseCloseLeavesTheGame() {
        kit.openTopicList()
        AppComponent.from(kit.activity).audioSettingsProvider.get().run { setMusicInGrammar(false); setSoundsInGrammar(false) }
        // The game is registered by the learner's user id, as after a sign-in: the stand-in counts it
        AppComponent.from(kit.activity).tokenHelperProvider.get().saveUserId(kit.profile.account.id)
        // The learner has earned 409.5 L-stars today: the game's take passes 410
        kit.profile.earnedByDay[kit.backend.state.now() / 86400] = 409.5
        (kit.textViews(kit.current()!!.requireView()).first { it.text == "Present Simple" }.parent as View).performClick()
        kit.waitFor { kit.current() is GrammarGameFragment && "Habits and facts" in kit.texts() }
        clickText(kit.activity, kit.activity.getString(R.string.common_train))
        listOf("goes", "drink", "does").forEach { answer ->
            kit.waitFor { answer in kit.texts() }
            clickText(kit.activity, answer)
        }
        // The last right answer ends the game on its reward (the lesson reward); its L-stars took the learner's past 410, so the
        // reward shows its last card, the wallet card. Its first, unseen, holds the three right answers' XP and L-stars (1.5:
        // "You earned 1", cut to whole ones)
        kit.waitFor { kit.current() is RewardFragment && "Withdraw" in kit.texts() }
        val reward = ViewModelProvider(kit.current()!!)[RewardViewModel::class.java]
        assertEquals(1.5f, reward.rewardState.model.tokens, 0f)
        assertEquals(listOf(30, "1"), (reward.store.state.value.rewards.first() as Reward.NextReward).let { listOf(it.diffXp, it.lstar) })
        assertEquals(3, kit.profile.grammarStars["1"])
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { kit.current() is GrammarListFragment }
    }
}
