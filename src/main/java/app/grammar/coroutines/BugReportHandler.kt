/*
 * Opens the bug-report screen for the current grammar exercise and handles what it returns.
 * Invoking it pauses background music, sets the animation to slow, builds two text logs and a
 * BugReportModel from the grammar args and the current state, navigates, and then registers
 * BugReportCallback under "key_choose_bug". When the report screen returns, the callback runs
 * SentMessageHandler only for a result equal to true, and then runs HideBugReportHandler for every
 * result, each in its own intent.
 */
package app.grammar.coroutines

import android.os.Build
import app.animation2.AnimationAction
import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import app.game2.ScreenState
import app.navigation.ScreenActions
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import com.github.terrakok.cicerone.ResultListener

class BugReportHandler(
    private val viewModel: GrammarGameViewModel,
) {
    suspend operator fun invoke(state: SimpleSyntax<GrammarGameState, GameAction>) {
        viewModel.subscriptionChecker.pauseBackgroundMusic()
        state.reduce(BugReportReducer.reducer)
        val navigator = viewModel.sessionManager
        // Each item pairs a string resource with a false flag and a number, and the list order is
        // the order in which the options reach the report screen.
        val options = listOf(
            BugReportItem(R.string.grammar_report_bug_in_native_lang, false, 2),
            BugReportItem(R.string.grammar_report_bug_in_english_lang, false, 1),
            BugReportItem(R.string.grammar_report_bug_answer, false, 3),
            BugReportItem(R.string.grammar_report_bug_other, false, 9)
        )
        val grammar = viewModel.args.grammar
        // One-line summary joined by "; ". Nullable profile fields print as "null" through string
        // templates, so a missing profile ends the line with "null".
        val gameLogPart1 = "Bug: Grammar; " +
                "${grammar.name}; " +
                "${viewModel.exerciseTypeKey(state)}; " +
                "${grammar.level}; " +
                "${state.state.profile?.nativeLanguage?.code}"
        // Multi-line log. userAnswer, rightAnswer and the wallet key use orEmpty, so they print
        // blank when null, while null question fields still print as "null".
        val gameLogPart2 = "Theme: Bug: Grammar, ${grammar.name}" +
                "\nSection: Grammar" +
                "\nType of error selected by the user: type.event" +
                "\nContent ID: ${grammar.code}" +
                "\nTheme name: ${grammar.header}" +
                "\nSentence question: ${state.state.question?.targetTask}" +
                "\nSentence answer (${state.state.profile?.nativeLanguage?.code}): ${state.state.question?.nativeTask}" +
                "\nAnswer options: ${state.state.question?.answers?.joinToString()}" +
                "\nUser's answer: ${state.state.userAnswer.orEmpty()}" +
                "\nCorrect answer: ${state.state.rightAnswer.orEmpty()}" +
                "\n\nLogin: ${state.state.profile?.login}" +
                "\nClient: Android" +
                "\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}" +
                "\nOS: ${Build.VERSION.RELEASE}" +
                "\nEnglishApp app version: 1.38.273" +
                "\nPublic key address: ${state.state.profile?.walletPublicKey.orEmpty()}\n\n"
        // isAfterMistake is true only when the screen is in ScreenState.Error at the moment of
        // reporting.
        val model = BugReportModel(
            1,
            ruleId = grammar.code,
            gameId = state.state.gameId,
            where = viewModel.exerciseTypeKey(state),
            isAfterMistake = state.state.gameState == ScreenState.Error
        )
        navigator.navigateTo(
            ScreenActions.openBugReport(options, gameLogPart1, gameLogPart2, model)
        )
        // The listener is registered after navigateTo under "key_choose_bug", and the report
        // screen must send its result under that same key for the callback to run.
        viewModel.sessionManager.setResultListener(
            "key_choose_bug",
            BugReportCallback(viewModel)
        )
    }

    internal class BugReportCallback(
        private val viewModel: GrammarGameViewModel,
    ) : ResultListener {
        override fun onResult(result: Any) {
            // Strict equality with true, so any other value, such as false or a string, skips the
            // sent-message step.
            val success = result == true
            if (success) {
                viewModel.intent {
                    SentMessageHandler().handle(this)
                }
            }
            // This runs for every result, success or not, so the report UI is hidden each time the
            // screen returns.
            viewModel.intent {
                HideBugReportHandler(viewModel)(this)
            }
        }
    }

    /**
     * Stateless function object, and the single companion instance is reused on every call.
     */
    internal class BugReportReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(scope: SimpleContext<GrammarGameState>): GrammarGameState {
            val state = scope.state
            return state.copy(animationState = AnimationAction.Slow)
        }

        companion object {
            val reducer = BugReportReducer()
        }
    }
}
