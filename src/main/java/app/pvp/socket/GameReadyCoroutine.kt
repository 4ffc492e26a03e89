package app.pvp.socket

import app.messages.GameServer.GameReady
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import kotlin.math.roundToInt
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce
import org.letmespeak.R

/**
 * Handles game readiness by coordinating countdown state changes and audio feedback.
 *
 * This coroutine:
 * - Updates the UI to show the countdown with the game duration
 * - Plays the two countdown sounds when playback is available
 * - Starts the countdown sequence
 *
 * @param readyInfo Game readiness data containing timestamp and duration
 * @param viewModel The PvpGameViewModel containing the sound player
 */
suspend fun StoreScope<PvpGameState, GameAction>.handleGameReady(
    readyInfo: GameReady,
    viewModel: PvpGameViewModel
) {
    // Calculate time remaining until game starts
    val timeRemaining = (readyInfo.timestamp - System.currentTimeMillis()) / 1000f

    // Seconds from now until readyInfo.timestamp: 3500 ms ahead gives 3.5, stored as 4; a past
    // timestamp gives a negative countdown.
    reduce(GameReadyCountdownReducer(timeRemaining, readyInfo))

    // Play audio feedback sounds
    val sounds = intArrayOf(
        R.raw.lms_moto_holostoy,
        R.raw.moto_count_down
    )

    // Sounds play only when the player settings report availability; the countdown starts either
    // way.
    if (viewModel.mediaPlayers.settings.isMusicEnabled()) {
        // play is called for each sound in array order.
        sounds.indices.forEach { index -> viewModel.mediaPlayers.play(sounds[index]) }
    }

    // A separate intent runs the tick loop, so this handler does not wait for it.
    viewModel.intent { startCountdown() }
}

/**
 * Reducer for transitioning to countdown state when game becomes ready.
 *
 * @param moment Time remaining until game starts (in seconds)
 * @param readyInfo Game readiness data with duration information
 */
private class GameReadyCountdownReducer(
    private val moment: Float,
    private val readyInfo: GameReady
) : Function1<ReduceScope<PvpGameState>, PvpGameState> {
    override fun invoke(reduceScope: ReduceScope<PvpGameState>): PvpGameState {
        return with(reduceScope) {
            // Countdown, duration and phase are set together in one state copy.
            state.copy(
                countdown = moment.roundToInt(),
                length = readyInfo.length,
                gameState = GamePhase.Countdown         // Transition to countdown phase
            )
        }
    }
}
