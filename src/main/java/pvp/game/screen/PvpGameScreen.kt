/*
 * Renders the PvP match screen with Jetpack Compose from an Orbit view model's state.
 * PvpGameScreen collects that state and its side effects, and turns the side effects into local
 * flags that show dialogs. It hands the state and the view model's method references to
 * GameLayout. GameLayout stacks the scene, the players' drawing, the tree band and the GameContent
 * panel in one column, then lays the close button, combo, timer and the no-players screen over
 * them. Input only flows back through callbacks, so all game state changes happen in the view
 * model.
 */
package pvp.game.screen

import colors.AppColors

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.animation2.PlayAnimation
import game.model.AnswerModel
import game.model.GamePhase
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import app.driver.model.ListItem
import app.pvp.connection.showPoorConnectionDialog
import connectionlost.showConnectionLostDialog
import app.ui.dialog.GrammarCompetitionAlert
import app.error3.CachedException
import app.ui.leave.DismissableLeaveDialog
import pvp.NoPlayersScreen
import app.pvp.offline.ShowDialog as PvpOfflineDialog
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.pelvotro.ui.PvpComposables.GameScreen
import app.pelvotro.ui.QuizContent
import app.pvp.results.showResultsScreen
import app.belvevik.drawScreen
import app.sunset.scene.Combo
import app.sunset.scene.drawSunsetScene as SunsetScene
import app.sunset.scene.Timer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState

/**
 * Height in dp of the bottom GameContent panel, converted with .dp where GameLayout uses it.
 */
internal val panelHeight = 430.0f

/**
 * Draws the night trees every time and the day trees on top only while animationState is Reset.
 * When the state leaves Reset, the day layer fades out linearly over 20000 ms (20 s) and the night
 * layer shows through. Both layers get the same action and speed 4.0f, so their frames stay in
 * step.
 */
@Composable
fun BottomTrees(animationState: AnimationAction) {
    PlayAnimation(
        drawableRes = R.drawable.ic_bottom_trees_night,
        action = animationState,
        speed = 4.0f,
    )
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            targetAlpha = 0.0f,
            animationSpec = tween(20000, easing = LinearEasing),
        ),
    ) {
        PlayAnimation(
            drawableRes = R.drawable.ic_bottom_trees_day,
            action = animationState,
            speed = 4.0f,
        )
    }
}

@Composable
private fun GameContent(
    modifier: Modifier = Modifier,
    state: PvpGameState,
    onAnswerClick: (AnswerModel) -> Unit,
    onRemoveClick: () -> Unit,
    onRuleSelected: () -> Unit,
    onCoinFinished: () -> Unit,
    onPlayAgain: () -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(AppColors.backgroundStart, AppColors.backgroundEnd)
                    )
                )
        )
        // Uses the same 20 s linear fade as the day trees, so this layer disappears together with
        // them once the state leaves Reset.
        AnimatedVisibility(
            visible = state.animationState == AnimationAction.Reset,
            exit = fadeOut(
                targetAlpha = 0.0f,
                animationSpec = tween(20000, easing = LinearEasing),
            ),
        ) {
            PvpComposables.content(this)
        }

        // Waiting, Rule, Coin and Countdown show GameScreen. Training, CorrectAnswer and
        // IncorrectAnswer show QuizContent. Finish shows the results. Any other phase adds nothing
        // on top of the gradient background.
        when (state.gameState) {
            GamePhase.Waiting,
            GamePhase.Rule,
            GamePhase.Coin,
            GamePhase.Countdown -> GameScreen(
                gameState = state.gameState,
                elapsedTime = state.time,
                label = state.rule?.title.orEmpty(),
                players = state.players,
                coinValue = state.bet,
                countdown = state.countdown,
                flag = state.isReady,
                onCoinFinished = onCoinFinished,
                onRuleSelected = onRuleSelected,
            )

            GamePhase.Training,
            GamePhase.CorrectAnswer,
            GamePhase.IncorrectAnswer -> QuizContent(
                gameState = state.gameState,
                goal = state.question?.goal.orEmpty(),
                originalPhrase = state.question?.originalPhrase.orEmpty(),
                userInput = state.userInput,
                userAnswer = state.userAnswer.orEmpty(),
                correctAnswer = state.correctAnswer.orEmpty(),
                score = state.points,
                allVariants = state.question?.allVariants ?: listOf(),
                onRemoveClick = onRemoveClick,
                onAnswerClick = onAnswerClick,
            )

            GamePhase.Finish -> showResultsScreen(
                players = state.players,
                onPlayAgain = onPlayAgain,
            )

            else -> Unit
        }
    }
}

@Composable
fun PvpGameScreen(viewModel: PvpGameViewModel) {
    // Each new state emitted by the view model recomposes this screen and everything below it.
    val state by viewModel.collectAsState()
    // The dialog flags are held in remember. They survive recomposition but reset when the screen
    // leaves composition. Side effects are the only thing that turns them on.
    var showLeaveDialog by remember {
        mutableStateOf(false)
    }
    var showCombo by remember {
        mutableStateOf(false)
    }
    var showPoorConnection by remember {
        mutableStateOf(false)
    }
    var showConnectionLost by remember {
        mutableStateOf(false)
    }
    var showOffline by remember {
        mutableStateOf(false)
    }
    var showCompetition by remember {
        mutableStateOf(false)
    }
    // Stays 0L until a HoldExceptionAction supplies a bet.
    var alertBet by remember {
        mutableStateOf(0L)
    }

    // The flags are independent, so several dialogs can be visible at once. For example,
    // RetryAction and OnFailedConnectionAction(true) together show both the leave dialog and the
    // poor-connection dialog.
    viewModel.collectSideEffect {
        when (it) {
            is GameAction.RetryAction -> showLeaveDialog = true
            is GameAction.OnShowComboAction -> showCombo = it.value
            is GameAction.OnFailedConnectionAction -> showPoorConnection = it.value
            is GameAction.StartAction -> if (showCompetition.not() && showOffline.not()) showConnectionLost =
                true

            is GameAction.ClearAction -> showOffline = true

            is GameAction.HoldExceptionAction -> {
                // The bet is written before the flag, so the alert shows this bet when it appears.
                alertBet = it.bet
                showCompetition = true
            }

            else -> Unit
        }
    }

    // GameLayout gets plain values and callbacks, which keeps it independent of the view model.
    GameLayout(
        state = state,
        showCombo = showCombo,
        onLeaveClick = viewModel::onLeaveClick,
        onCloseClick = viewModel::onBackPressed,
        onSearchAgainClick = viewModel::onSearchAgainClick,
        onAnswerClick = viewModel::onAnswerClick,
        onRemoveClick = viewModel::onRemoveClick,
        onComboChange = viewModel::onComboChange,
        onComboExplosion = viewModel::onComboExplosion,
        onRuleSelected = viewModel::onRuleSelected,
        onCoinFinished = viewModel::onCoinFinished,
        onPlayAgain = viewModel::onPlayAgain,
        onSunset = viewModel::onSunset,
        onRunFinished = viewModel::onRunFinished,
        onCountdown = viewModel::onCountdown,
    )

    // Dismissing or choosing keep playing only clears the local flag. Leave calls onLeaveClick.
    // The dialog shows state.lose as stars.
    if (showLeaveDialog) {
        DismissableLeaveDialog(
            stars = state.lose,
            onDismiss = { showLeaveDialog = false },
            onLeave = viewModel::onLeaveClick,
            onKeepPlaying = { showLeaveDialog = false },
        )
    }

    // Every button here calls onExit and none of them clears the flag. Only an
    // OnFailedConnectionAction with value false hides this dialog again.
    AnimatedVisibility(
        visible = showPoorConnection,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        showPoorConnectionDialog(
            onDismiss = viewModel::onExit,
            onShowDialog = {}
        )
    }

    // The connection-lost, offline and competition flags are never cleared in this function, so
    // these dialogs stay up until onExit leaves the screen.
    AnimatedVisibility(
        visible = showConnectionLost,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        showConnectionLostDialog(
            onDismiss = viewModel::onExit,
            onOkay = viewModel::onExit
        )
    }

    AnimatedVisibility(
        visible = showOffline,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PvpOfflineDialog(
            onDismiss = viewModel::onExit,
            onOkay = viewModel::onExit
        )
    }

    AnimatedVisibility(
        visible = showCompetition,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        GrammarCompetitionAlert(
            number = alertBet,
            onDismiss = viewModel::onExit,
            onContinue = viewModel::onExit,
        )
    }
}

@Composable
fun GameLayout(
    state: PvpGameState,
    showCombo: Boolean,
    onLeaveClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSearchAgainClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onRemoveClick: () -> Unit,
    onComboChange: () -> Unit,
    onComboExplosion: () -> Unit,
    onRuleSelected: () -> Unit,
    onCoinFinished: () -> Unit,
    onPlayAgain: () -> Unit,
    onSunset: () -> Unit,
    onRunFinished: (ListItem.DriverItem) -> Unit,
    onCountdown: () -> Unit,
) {
    // Children of this Box draw in order. The column comes first, then the close button, the combo
    // and the timer, each drawn over the ones before it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Starts scrolled to the bottom; user scrolling is disabled.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState(Int.MAX_VALUE), enabled = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offset moves the scene down 60 dp when drawn but keeps its layout slot, so it can
            // overlap the next item.
            SunsetScene(
                animationState = state.animationState,
                onSunset = onSunset,
                modifier = Modifier.offset(y = 60.dp),
            )

            Box(
                contentAlignment = Alignment.BottomStart
            ) {
                // state.isNight is passed as activeGoal.
                drawScreen(
                    items = state.players,
                    animationState = state.animationState,
                    gameState = state.gameState,
                    activeGoal = state.isNight,
                    onRunFinished = onRunFinished,
                )

                // BottomTrees shares the BottomStart box with drawScreen, so the trees line up
                // with the bottom edge of that area and draw over it.
                BottomTrees(state.animationState)
            }
            // The panel is fixed at panelHeight, 430 dp, whatever phase it shows.
            GameContent(
                modifier = Modifier.height(panelHeight.dp),
                state = state,
                onAnswerClick = onAnswerClick,
                onRemoveClick = onRemoveClick,
                onRuleSelected = onRuleSelected,
                onCoinFinished = onCoinFinished,
                onPlayAgain = onPlayAgain
            )
        }
        // indication = null with a remembered interaction source removes the press ripple.
        // contentDescription = null makes screen readers skip the button. A tap calls
        // onCloseClick, which PvpGameScreen wires to onBackPressed.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseClick
                )
        )
        // showCombo decides visibility and state.combo supplies the model. If combo is null while
        // showCombo is true, the area stays empty. It fades out in 500 ms.
        AnimatedVisibility(
            visible = showCombo,
            modifier = Modifier
                .padding(top = 38.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut(animationSpec = tween(500, easing = LinearEasing)),
        ) {
            state.combo?.let { combo ->
                Combo(
                    model = combo,
                    onComboChange = onComboChange,
                    onComboExplosion = onComboExplosion,
                )
            }
        }
        // The timer is composed only while animationState is Start and is removed from composition
        // in every other state.
        if (state.animationState == AnimationAction.Start) {
            Timer(
                durationSeconds = state.length,
                onCountdown = onCountdown,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 20.dp, top = 40.dp)
            )
        }
    }
    // The is check means a null error, or any other error type, shows nothing. The screen is
    // emitted as a sibling after the Box, so where it appears depends on the caller's layout.
    if (state.error is CachedException) {
        NoPlayersScreen(
            onLeaveClick = onLeaveClick,
            onSearchAgainClick = onSearchAgainClick
        )
    }
}
