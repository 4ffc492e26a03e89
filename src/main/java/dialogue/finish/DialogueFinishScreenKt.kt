/*
 * Builds the end-of-episode screen for a dialogue. DialogueFinishScreen reads the orbit state of
 * DialogueViewModel and keeps two pieces of local state: the current SoundPlayer and a
 * FinishPlayerState for the finish sound. It passes these to the stateless DialogueFinishContent
 * and routes each button back to a view-model method. Two effects keep the playback state current:
 * one polls the player every half second while it plays, and one attaches listeners whenever the
 * state supplies a different player.
 */
package dialogue.finish

import app.ui.ActionButton
import app.hearts.restore.IconKind
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.ui.LoadingOverlay
import app.ui.InfoLabel
import app.ui.LevelBadge
import app.hearts.restore.IconButton
import com.google.android.exoplayer2.Player
import androidx.compose.runtime.DisposableEffect
import app.ui.ToggleButton
import app.training.ui.CupsProgressItem
import app.training.ui.BrilaZoDialog
import app.training.ui.BrilaZoType
import app.training.ui.BrilaZoItem
import format.formatDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import app.dialogue.player.SoundPlayer
import typography.AppTypography

/**
 * Holds no state and only renders its arguments. The stars value chooses between the cups progress
 * widget and the heart row, and a null finishTrainingEnergy hides the badge in the top bar.
 */
@Composable
fun DialogueFinishContent(
    stars: Int,
    startCups: CupsProgressItem,
    endCups: CupsProgressItem,
    isPlayingCupsAnimation: Boolean,
    total: Int,
    isFinishProgress: Boolean,
    finishPlayer: FinishPlayerState,
    finishTrainingEnergy: Int?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onGoBackToMap: () -> Unit,
    onRetry: () -> Unit,
    onRepeat: () -> Unit,
    onStartCupAnimation: () -> Unit,
) {
    Scaffold(
        modifier = modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            ) {
                IconButton(
                    kind = IconKind.Close,
                    onClick = onClose,
                )
                // When energy is null, neither the spacer nor the badge is emitted, so the close
                // button is the only item in the row.
                finishTrainingEnergy?.let { energy ->
                    Spacer(modifier = Modifier.weight(1f))
                    LevelBadge(energy, selected = false)
                }
            }
        },
        backgroundColor = AppColors.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            FinishCupAnimation()
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.dialogues_finish_episode_completed_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.heading,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Only exactly 3 shows the cups widget. Any other count, including values above 3,
            // falls through to the heart row.
            if (stars == 3) {
                // The reverse flag follows isPlayingCupsAnimation from the caller, and a tap only
                // forwards onStartCupAnimation.
                BrilaZoDialog(
                    item = BrilaZoItem(startCups, endCups, total, BrilaZoType.MUTED),
                    color = AppColors.textPrimary,
                    reverse = isPlayingCupsAnimation,
                    onClick = onStartCupAnimation,
                )
            } else {
                FinishStarRow(stars = stars)
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(
                        R.string.end_dialog_for_the_perfect_delivery_description,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            // Reads all three fields of FinishPlayerState, so every copy the effects write into
            // that state redraws this label.
            CalculateLabel(
                isPlaying = finishPlayer.isPlayingSound,
                duration = finishPlayer.soundDuration,
                visualizerBytes = finishPlayer.visualizerBytes,
                onPlayClick = onRepeat,
            )
            // The weighted spacer takes the leftover height, which pins the back-to-map label and
            // the retry button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            InfoLabel(
                modifier = Modifier.clickable(onClick = onGoBackToMap),
                text = stringResource(R.string.dialogue_lose_back_to_map),
            )
            Spacer(modifier = Modifier.height(16.dp))

            ToggleButton(
                textRes = R.string.dialogue_lose_retry_button,
                onClick = onRetry,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // The overlay is emitted after the Scaffold rather than inside it, so it sits beside the
    // Scaffold in the caller's layout.
    if (isFinishProgress) {
        LoadingOverlay()
    }
}

@Composable
fun DialogueFinishScreen(
    viewModel: DialogueViewModel,
) {
    // Each new orbit state recomposes this function and rebuilds the arguments to
    // DialogueFinishContent.
    val uiState by viewModel.collectAsState()
    val scope = rememberCoroutineScope()
    // Stays null until the DisposableEffect below receives a non-null finishPlayer.
    val soundPlayer = remember { mutableStateOf<SoundPlayer?>(null) }
    // Starts from false, an empty string and null. The effects below replace it with copies, so
    // the whole object changes on every update.
    val finishPlayerState = remember { mutableStateOf(FinishPlayerState(false, "", null)) }
    // Both references are taken once, so close and retry pass the same
    // viewModel::closeFinishScreen function.
    val closeFinishScreenAction = viewModel::closeFinishScreen
    val goBackToMapAction = viewModel::goBackToMap
    DialogueFinishContent(
        stars = uiState.hearts,
        startCups = uiState.startCupsProgress,
        endCups = uiState.endCupsProgress,
        isPlayingCupsAnimation = uiState.isPlayingCupsAnimation,
        total = uiState.total,
        isFinishProgress = uiState.isFinishProgress,
        finishPlayer = finishPlayerState.value,
        finishTrainingEnergy = uiState.finishTrainingEnergy,
        onClose = closeFinishScreenAction,
        onGoBackToMap = goBackToMapAction,
        onRetry = closeFinishScreenAction,
        onRepeat = {
            // soundPlayer.value is null until the effect below has seen a non-null player, so
            // the toggle may find no player.
            PlaybackToggleEffect(viewModel, soundPlayer)
        },
        onStartCupAnimation = viewModel::onStartCupAnimation,
    )

    // While the finish sound plays, refresh its remaining time every half second.
    LaunchedEffect(finishPlayerState.value.isPlayingSound, uiState.finishPlayer) {
        // The effect is keyed on both the playing flag and the player. When the flag turns false,
        // the running loop's coroutine is cancelled and the relaunch skips the loop.
        val player = uiState.finishPlayer
        if (finishPlayerState.value.isPlayingSound && player != null) {
            // The loop only ends when the effect's coroutine is cancelled.
            while (true) {
                // The result is in milliseconds, and dividing by 1000 truncates to whole seconds.
                // For example, a duration of 65400 and a position of 3000 give 62400, which
                // becomes 62.
                val remained = player.getDuration() - player.getCurrentPosition()
                finishPlayerState.value = finishPlayerState.value.copy(
                    soundDuration = formatDuration(remained / 1000),
                )
                delay(500)
            }
        }
    }

    // Keyed on the player, so a new player disposes of the previous run's result and attaches
    // fresh listeners.
    DisposableEffect(uiState.finishPlayer) {
        val player = uiState.finishPlayer
        // These holders are new on each run, so the disposable gets only this run's listeners.
        // They stay null when there is no player.
        val playingListener = mutableStateOf<Player.Listener?>(null)
        val stopListener = mutableStateOf<Player.Listener?>(null)
        if (player != null) {
            // Stored so onRepeat can toggle the same player.
            soundPlayer.value = player
            playingListener.value = PlayingStateListener(finishPlayerState).also { player.addListener(it) }
            // Passes the visualizer listener to setSource with finishPlayerState, from which
            // DialogueFinishContent reads visualizerBytes.
            player.setSource(VisualizerBytesListener(finishPlayerState))
            stopListener.value = player.addCallbackListener(StopPlayingAction(finishPlayerState))
        }
        // Returned even when the player is null, because a DisposableEffect block must end with a
        // disposal result.
        ListenerDisposable(playingListener, stopListener, player)
    }
}

@Composable
fun FinishStarRow(stars: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // A weighted spacer on each side centres the three icons.
        Spacer(modifier = Modifier.weight(1f))
        (0..2).forEach { index ->
            val isFail = index >= stars
            FinishHeartIcon(isFail)
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun FinishHeartIcon(isFail: Boolean) {
    val iconRes = if (isFail) {
        R.drawable.ic_fail_hearts
    } else R.drawable.ic_red_heart
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
    )
}

@Composable
fun FinishCupAnimation(modifier: Modifier = Modifier, size: Float = 104f) {
    // animateLottieCompositionAsState with default arguments plays the composition once.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ok))
    val progress by animateLottieCompositionAsState(composition)
    // The scale only changes drawing, not layout, so the animation keeps a box of size dp but is
    // drawn twice as large around its centre.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .then(
                Modifier
                    .size(size.dp)
                    .scale(2f, 2f),
            ),
    )
}
