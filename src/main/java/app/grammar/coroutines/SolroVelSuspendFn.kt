/*
 * Shows the explanation once the why-am-I-wrong response arrives: it clears the loading flag,
 * registers a close listener, then navigates to the explanation screen. The listener later
 * restarts the animation and resumes the music paused when the explanation was requested.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import app.navigation.SolroVelScreen
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import com.github.terrakok.cicerone.ResultListener
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class SolroVelSuspendFn(private val viewModel: GrammarGameViewModel, private val response: GameResponseModel.WhyAmIWrongResponse) {

    /**
     * Clears the solroVelLoading flag that SlowStateReducer set when the explanation was
     * requested.
     */
    object ResetStateReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(scope: SimpleContext<GrammarGameState>) = scope.state.copy(
            isSolroVelLoading = false
        )
    }

    /**
     * Listener for the explanation screen's close result; the result value is ignored.
     */
    class SolroVelCallback(private val viewModel: GrammarGameViewModel) : ResultListener {
        override fun onResult(it: Any) {
            // The reduce goes through a new intent because onResult runs outside any Orbit intent
            // scope.
            viewModel.intent {
                reduce(StartStateReducer)
            }
            viewModel.subscriptionChecker.playBackgroundMusic()
        }

        object StartStateReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
            override fun invoke(scope: SimpleContext<GrammarGameState>) = scope.state.copy(
                animationState = AnimationAction.Start
            )
        }
    }

    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        scope.reduce(ResetStateReducer)
        // The listener is set before navigating, under the close key it answers to.
        viewModel.sessionManager.setResultListener("result_explain_answer_key_close", SolroVelCallback(viewModel))
        // A null grammar makes !! throw. A missing explanation or right answer becomes empty text
        // before the screen is built.
        viewModel.sessionManager.navigateTo(
            DeferredFactory.create(clearContainer = false, creator = SolroVelScreen(scope.state.grammar!!, response.explanation
                ?: "",
                viewModel.fillTemplate(
                    scope.state.question?.targetTask, scope.state.rightAnswer
                        ?: ""
                )
            ))
        )
    }
}
