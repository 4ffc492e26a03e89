/*
 * Draws the grammar game screen from one GrammarGameState. The first when picks a single view for
 * state.gameStatus and wires the matching callbacks into it. The second when adds the alert dialog
 * on its own. Because the two blocks are separate, a Shown dialog is composed alongside whichever
 * status view is active, including Loading or Finished.
 */
package grammar.game.screen

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import app.grammar.coroutines.GrammarGameState
import game.model.AnswerModel

@Composable
fun GrammarGameContent(
    state: GrammarGameState,
    onRestoreClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onActionClick: () -> Unit,
    onHeartsClick: () -> Unit,
    onStartCupAnimation: () -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onStartOverClick: () -> Unit,
    onQuitClick: () -> Unit,
    onResumeClick: () -> Unit,
    onMusicClick: () -> Unit,
    onSoundClick: () -> Unit,
    onSunset: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onSolroVelClick: () -> Unit,
    onBugReportClick: () -> Unit,
    onRestoreTooltipDismiss: () -> Unit,
    onRemoveClick: () -> Unit,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onDriverPositionX: (Dp) -> Unit,
    onDriverPositionY: (Float) -> Unit,
    onClose: () -> Unit,
    onDismissDialog: () -> Unit,
    onContinueClick: () -> Unit,
    onTakeScreenshot: (Bitmap) -> Unit
) {
    when (state.gameStatus) {
        is GameStatus.Loading -> {
            PvpGameLoadingView()
        }

        is GameStatus.Started -> {
            // Only the running game receives the full callback set, and fromQuests is fixed to
            // true here.
            GameRunningUI(
                state = state,
                focusRequester = remember { FocusRequester() },
                onRestoreClick = onRestoreClick,
                onAnswerClick = onAnswerClick,
                onActionClick = onActionClick,
                onHeartsClick = onHeartsClick,
                onStartCupAnimation = onStartCupAnimation,
                onWordHighlightDismiss = onWordHighlightDismiss,
                onStartOverClick = onStartOverClick,
                onQuitClick = onQuitClick,
                onResumeClick = onResumeClick,
                onMusicClick = onMusicClick,
                onSoundClick = onSoundClick,
                onSunset = onSunset,
                onWordClick = onWordClick,
                onSolroVelClick = onSolroVelClick,
                onBugReportClick = onBugReportClick,
                onRestoreTooltipDismiss = onRestoreTooltipDismiss,
                onRemoveClick = onRemoveClick,
                onBackClick = onBackClick,
                fromQuests = true,
                onRetryClick = onRetryClick,
                onTakeScreenshot = onTakeScreenshot,
                onDriverPositionX = onDriverPositionX,
                onDriverPositionY = onDriverPositionY
            )
        }

        is GameStatus.WaitForEnemyInput -> {
            // While the game waits for the opponent, the scene is drawn with RunningMode as its
            // default and dead fixed to false, and fight follows state.weaponClicked. The
            // enemy-input loading view is composed after it.
            GameScreenEffect(
                showSceneAggregate = state.showSceneAggregate,
                defaultScene = RunningMode,
                fight = state.weaponClicked,
                dead = false,
                imageScenes = state.imageScenes
            )
            PvpGameLoadingEnemyInputView()
        }

        is GameStatus.Lost -> {
            // The Lost view only offers continuing. Everything else it shows comes from state.
            GrammarFightOver(
                state = state,
                onContinueClick = onContinueClick
            )
        }

        is GameStatus.Ready -> {
            GameLoadingView()
        }

        is GameStatus.Finished -> {
            // onContinueClick is reused as showResultWithCycleProgress, so continuing from Lost
            // and from Finished reaches the same handler.
            GrammarFinishedUI(
                childOfTheDayData = state.childOfTheDayData,
                showResultWithCycleProgress = onContinueClick,
                scale = state.scale
            )
        }
    }

    // Binding the status to a val lets the Shown branch pass the smart-cast instance to
    // GameAlertDialog.
    when (val gameAlertDialogStatus = state.gameAlertDialogStatus) {
        is GameAlertDialogStatus.Hidden -> Unit
        is GameAlertDialogStatus.Shown -> {
            // Closing the dialog calls onDismissDialog. The dialog is drawn for as long as the
            // state says Shown.
            GameAlertDialog(gameAlertDialogStatus = gameAlertDialogStatus, onCloseClick = {
                onDismissDialog()
            })
        }
    }
}
