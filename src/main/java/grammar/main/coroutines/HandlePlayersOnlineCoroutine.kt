/*
 * Fetches the count of players online and writes it into the state, and clears the players loading
 * flag whether the call succeeds or fails. The URL is the stand's base URL, resolved through the
 * URI service, plus a fixed path. An exception while building the URL or fetching counts as a
 * failure.
 */
package grammar.main.coroutines

import app.grammar.GrammarMainState
import app.util.unboxOrZero
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import com.example.englishapp.feature.pvp.data.repository.response.PlayersOnlineResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> SimpleSyntax<GrammarMainState, SE>.handlePlayersOnline(viewModel: GrammarMainViewModel) {
    val result = runCatching {
        val core = viewModel.progressRepository.client
        val host = core.standRepository.getBaseUrl()
        val url = core.uriService.resolve(host) + "/pvp/count/players/online"
        core.standStore.fetchPlayersOnline(url)
    }
    result.onSuccess {
        reduce { state.copy(
            countPlayers = it.players.unboxOrZero(),
            isPlayersProgress = false,
        ) }
    }
    // On failure the count is set to -1.
    if (result.isFailure) {
        reduce { state.copy(
            countPlayers = -1,
            isPlayersProgress = false,
        ) }
    }
}
