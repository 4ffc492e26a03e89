/*
 * Routes a training captcha error by its code, and any code other than the two below is ignored.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TrainingCaptchaErrorHandler(
    private  val error: GameResponseModel.TrainingCaptchaError,
    private  val viewModel: GrammarGameViewModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        when (error.error) {
            "NFTBanned" -> {
                // "NFTBanned" only signals the ban and does not change the game state.
                viewModel.mainEventBus.nftBannedChannel.emit(Unit)
            }
            "UserBanned" -> {
                viewModel.mainEventBus.userBannedChannel.emit(Unit)

                // collect suspends this handler while updateFlow keeps emitting, and each emission
                // reruns the Loading-then-Complete sequence.
                viewModel.mainEventBus.updateFlow.collect(BanStateCollector(viewModel,scope))
            }
        }
    }
}
