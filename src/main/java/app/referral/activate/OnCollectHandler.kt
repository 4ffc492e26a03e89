package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Takes the current start and end values and, unless they are equal or a result is
 * already shown, shows the result and refreshes after a short delay.
 */
class OnCollectHandler(
    private val viewModel: ActivateCodeViewModel,

    ) : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Start and end are read from the caller's state before the nested intent runs, so the
        // checks below use these captured values.
        val start = state.start
        val end = state.end
        viewModel.intent {
            if (start == end) {
                viewModel.intent(HiddenHandler())
                return@intent
            }

            // A result already on screen is left alone, so a second collect does not restart it.
            if (state.isShowResult) {
                return@intent
            }

            reduce {
                state.copy(start = start, end = end, isShowResult = true)
            }
            // Waits one second after showing the result before the coin sound.
            delay(1000)

            viewModel.walletRepository.playCoinDrop()
        }
    }
}
