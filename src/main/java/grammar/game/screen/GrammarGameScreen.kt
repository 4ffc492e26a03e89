/*
 * Renders the grammar game screen from one view-model state snapshot and routes every user event
 * back to the view model as a callback. A single modal bottom sheet is shared by two uses, the
 * restore sheet and the read-rule card. `readRuleScreenState` decides which one is drawn, and side
 * effects plus the `isShowRestore` effect set it before showing or hiding the sheet.
 * `GrammarGameContent` is the stateless body: a column of ride and grammar areas with overlays
 * stacked above it in a `Box`. Back presses close the sheet first and only then go to the view
 * model's back handling.
 */
package grammar.game.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import app.game.ui.GameResultScreen
import app.game.ui.GrammarContent
import app.game.ui.GrammarFailure
import app.game.ui.PausedScreen
import app.game.ui.ReadRuleCard
import app.game.ui.RideContent
import app.grammar.coroutines.BackPressedHandler
import app.grammar.coroutines.GameAction
import app.grammar.coroutines.GrammarGameState
import app.grammar.coroutines.onRestoreDismiss
import app.restore.ui.RestoreSheet
import app.ui.AppBottomSheetWithDefaults
import app.ui.DisposeEffectWhenHidden
import android.graphics.Bitmap
import androidx.compose.ui.unit.Dp
import game.model.AnswerModel
import composestate.collectSideEffect
import composestate.collectState
import kotlinx.coroutines.launch
import orbit.syntax.collectLatestIn
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

/**
 * The Material modal bottom sheet state API is experimental, so opting in is required to call
 * `rememberModalBottomSheetState`.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GrammarGameScreen(viewModel: GrammarGameViewModel) {
    // The value is read once per composition, so the sheet content and `GrammarGameContent` below
    // both render the same snapshot.
    val viewState = viewModel.collectState().value
    val coroutineScope = rememberCoroutineScope()
    // With `skipHalfExpanded` set, the sheet moves only between hidden and fully expanded, and
    // `show()` opens it all the way.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Hidden shows the read-rule card in the sheet, Shown the restore sheet
    val readRuleScreenState = remember { mutableStateOf<ScreenStateOption?>(null) }
    // `FirstAction` only hides the sheet and leaves the chosen content as it is. `SecondAction`
    // switches the content to the read-rule card before opening the sheet.
    viewModel.collectSideEffect { action ->
        when (action) {
            is GameAction.FirstAction -> {
                // `hide` and `show` are suspend functions, so they run in the remembered
                // composition scope instead of directly inside the side-effect callback.
                coroutineScope.launch {
                    sheetState.hide()
                }
            }

            is GameAction.SecondAction -> {
                // This is set before the launch so the sheet already holds the read-rule card when
                // it starts animating open.
                readRuleScreenState.value = ScreenStateOption.Hidden
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        }
    }
    // The effect runs on first composition and again whenever `isShowRestore` changes. It sets
    // `Shown` in both branches, so the value is no longer null after the first run. For example,
    // on a start with `isShowRestore` false, the content becomes the restore sheet and `hide()` is
    // called on a sheet that is already hidden.
    LaunchedEffect(viewState.isShowRestore) {
        readRuleScreenState.value = ScreenStateOption.Shown
        if (viewState.isShowRestore) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    // In `sheetContent`, the `else` branch only matches the initial null, before the effect above
    // has assigned a value.
    AppBottomSheetWithDefaults(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetContent = {
            when (readRuleScreenState.value) {
                is ScreenStateOption.Shown -> RestoreSheet(
                    lstarCount = viewState.restoreCost,
                    errorType = viewState.restoreError,
                    onRestoreClick = viewModel::onRestoreClick
                )

                is ScreenStateOption.Hidden -> ReadRuleCard(
                    onReadRuleClick = viewModel::onReadRuleClick,
                    onPracticeClick = viewModel::onPracticeClick
                )

                else -> Unit
            }
        },
        content = {
            GrammarGameContent(
                state = viewState,
                onMenuClick = viewModel::onSunset,
                onAnswerClick = viewModel::onAnswerClick,
                onRemoveClick = viewModel::onRemoveClick,
                onRetryClick = viewModel::onRetryClick,
                onReadRuleClick = viewModel::onReadRuleClick,
                onStartGameClick = viewModel::onStartGameClick,
                onReadWordContentClick = {},
                onContinueClick = viewModel::onContinueClick,
                onCloseClick = viewModel::onCloseClick,
                onActionClick = viewModel::onActionClick,
                onHeartsClick = viewModel::onHeartsClick,
                onStartCupAnimation = viewModel::onStartCupAnimation,
                onWordClick = viewModel::onWordClick,
                onWordHighlightDismiss = viewModel::onWordHighlightDismiss,
                onStartOverClick = viewModel::onStartOverClick,
                onQuitClick = viewModel::onQuitClick,
                onResumeClick = viewModel::onResumeClick,
                onMusicClick = viewModel::onMusicClick,
                onSoundClick = viewModel::onSoundClick,
                onDriverWidthClick = viewModel::onDriverPositionX,
                onGrammarCoverClick = viewModel::onDriverPositionY,
                onSolroVelClick = viewModel::onSolroVelClick,
                onBugReportClick = viewModel::onBugReportClick,
                onRestoreTooltipDismiss = viewModel::onRestoreTooltipDismiss,
                onTakeScreenshot = viewModel::onTakeScreenshot
            )
        }
    )

    // The connect dialog fades in and out with `isShowConnectDialog`. Its body is a shared lambda
    // from `GrammarGameComposables`.
    AnimatedVisibility(
        visible = viewState.isShowConnectDialog,
        enter = fadeIn(),
        exit = fadeOut(),
        content = GrammarGameComposables.visibilityBodyContent
    )

    // The check inside limits `onRestoreDismiss` to the case where the restore sheet was the
    // sheet's content. Closing the read-rule card does not report a restore dismissal.
    DisposeEffectWhenHidden(sheetState) {
        if (readRuleScreenState.value is ScreenStateOption.Shown) {
            viewModel.collectLatestIn { onRestoreDismiss(viewModel) }
        }
    }
    // While the sheet is visible, back only closes it. Otherwise the press goes to
    // `BackPressedHandler` through `collectLatestIn`.
    BackHandler {
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        } else {
            viewModel.collectLatestIn { BackPressedHandler(viewModel)(this) }
        }
    }
}

/**
 * Holds no state of its own; every event is forwarded through the given lambdas. A `Box` draws
 * later children above earlier ones, so the order below sets the stacking of the overlays.
 */
@Composable
fun GrammarGameContent(
    state: GrammarGameState,
    onMenuClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onRemoveClick: () -> Unit,
    onRetryClick: () -> Unit,
    onReadRuleClick: () -> Unit,
    onStartGameClick: () -> Unit,
    onReadWordContentClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
    onHeartsClick: () -> Unit,
    onStartCupAnimation: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onStartOverClick: () -> Unit,
    onQuitClick: () -> Unit,
    onResumeClick: () -> Unit,
    onMusicClick: () -> Unit,
    onSoundClick: () -> Unit,
    onDriverWidthClick: (Dp) -> Unit,
    onGrammarCoverClick: (Float) -> Unit,
    onSolroVelClick: () -> Unit,
    onBugReportClick: () -> Unit,
    onRestoreTooltipDismiss: () -> Unit,
    onTakeScreenshot: (Bitmap) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weights 1f here and 2f on `GrammarContent` split the column's height 1:2: the
            // ride area gets one third, the grammar area two thirds. The `Dp` callback feeds
            // `onDriverPositionX` and the `Float` callback feeds `onDriverPositionY`.
            RideContent(
                state = state,
                animationState = state.animationState,
                item = state.driver,
                onSunset = onMenuClick,
                onDriverPositionX = onDriverWidthClick,
                onDriverPositionY = onGrammarCoverClick,
                modifier = Modifier.weight(1f)
            )

            GrammarContent(
                state = state,
                onReadRuleClick = onReadRuleClick,
                onStartGame = onStartGameClick,
                onAnswerClick = onAnswerClick,
                onRemoveClick = onRemoveClick,
                onRetryClick = onRetryClick,
                onContinueClick = onContinueClick,
                onStartCupAnimation = onStartCupAnimation,
                onWordClick = onWordClick,
                onWordHighlightDismiss = onWordHighlightDismiss,
                onSolroVelClick = onSolroVelClick,
                onBugReportClick = onBugReportClick,
                onTakeScreenshot = onTakeScreenshot,
                modifier = Modifier.weight(2f)
            )
        }

        // The failure overlay is composed only while `isGameFailure` holds. Its play-again action
        // reuses the same retry callback as the grammar area.
        if (state.isGameFailure) {
            GrammarFailure(
                state = state,
                onReadRuleClick = onReadRuleClick,
                onPlayAgain = onRetryClick
            )
        }

        // Unlike the failure and pause overlays, this is composed with no condition here, so what
        // it shows depends only on the state it receives. Padding of 16dp is applied on the sides
        // and top.
        GameResultScreen(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            state = state,
            onCloseClick = onCloseClick,
            onActionClick = onActionClick,
            onHeartsClick = onHeartsClick,
            onRestoreTooltipDismiss = onRestoreTooltipDismiss
        )

        // Placed after the result screen, the pause overlay draws above it when both are present.
        // The sound flag is passed as `isSongOn`.
        if (state.isGamePaused) {
            PausedScreen(
                isMusicOn = state.isMusicPlay,
                isSongOn = state.isSoundPlay,
                onStartOverClick = onStartOverClick,
                onReadRuleClick = onReadRuleClick,
                onQuitClick = onQuitClick,
                onResumeClick = onResumeClick,
                onMusicClick = onMusicClick,
                onSoundClick = onSoundClick
            )
        }

        // The progress overlay fades with `isShowProgress` and sits above the pause screen.
        AnimatedVisibility(
            visible = state.isShowProgress,
            enter = fadeIn(),
            exit = fadeOut(),
            content = GrammarGameComposables.visibilityReadRuleContent
        )

        // This is the last child, so the report-sent banner draws above everything else. Its enter
        // and exit combine a fade with a vertical slide.
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            visible = state.isSentMessage,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically(),
            content = GrammarGameComposables.visibilityReportSentContent
        )
    }
}
