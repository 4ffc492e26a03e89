package grammar.main.coroutines

import app.grammar.GrammarMainState
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import app.util.unboxOrZero
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles the OnShowed event. Sends an analytics event, fetches server info
 * (players online, time limit, can-play flag) and either updates state or
 * falls back to HandlePlayersOnlineCoroutine on failure.
 */
class OnShowedCoroutine(private val model: GrammarMainViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<GrammarMainState, Any>) {
        model.analyticsUseCase.logEvent("gramm_main_open")

        // Any exception from fetchInfo becomes a failed result, so the analytics event above is
        // logged whether or not the fetch succeeds.
        val result = runCatching { model.preferences.fetchInfo() }

        result.onSuccess { response ->
            scope.reduce(ResponseReducer(response))
        }

        // A failure leaves state unchanged here and hands off to HandlePlayersOnlineCoroutine as a
        // separate intent.
        if (result.isFailure) {
            model.intent { handlePlayersOnline(model) }
        }
    }

    private class ResponseReducer(private val response: InfoResponse) :
        (SimpleContext<GrammarMainState>) -> GrammarMainState {

        override fun invoke(scope: SimpleContext<GrammarMainState>): GrammarMainState {
            val countPlayers = response.playersOnline.unboxOrZero()
            // A missing minBet gives a minimum bet of 50, and a missing canPlay means play is not
            // allowed.
            val minBet = response.minBet ?: 50L
            val canPlay = response.canPlay ?: false

            return scope.state.copy(
                countPlayers = countPlayers,
                minBet = minBet,
                canPlay = canPlay,
                isPlayersProgress = false,
            )
        }
    }
}
