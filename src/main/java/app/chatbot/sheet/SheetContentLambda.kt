package app.chatbot.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chatbot.dialogue3.FinishDialogue
import app.chatbot.dialogue3.PaymentMethod
import app.chatbot.ui.renderDialogue
import app.chatbot.ui2.ChatBotDialogue
import app.task.DialogueScreen
import app.task.TaskLoading
import app.ui.ErrorState
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Content of the chat bot dialogue bottom sheet; shows the screen that fits the current [state].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetContentLambda(
    maxHeight: Dp,
    topInset: Dp,
    state: ChatBotSheetState?,
    viewModel: ChatBotDialogueViewModel,
    scope: CoroutineScope,
    sheetController: ModalBottomSheetState,
) {
    val baseModifier = Modifier.fillMaxWidth()
    // Remembered content height: available height minus 48 and the inset
    // For example, 800 and an inset of 24 give 800 - 48 - 24 = 728.
    val contentHeight = remember(maxHeight, topInset) { maxHeight - 48.dp - topInset }

    when (state) {
        is ChatBotSheetState.KeyboardState -> {
            renderDialogue(
                viewModel,
                baseModifier.heightIn(max = contentHeight),
            ) { material: ChatBotSideTaskModel ->
                scope.launch {
                    // Both steps run in order in one coroutine, so the intent is sent only after
                    // the sheet is hidden.
                    sheetController.hide()
                    viewModel.intent { PaymentMethod(material, viewModel).run(this) }
                }
            }
        }
        is ChatBotSheetState.ResultState -> {
            ChatBotDialogue(viewModel, baseModifier.height(contentHeight))
        }
        is ChatBotSheetState.LoadingState -> {
            TaskLoading(viewModel, baseModifier.heightIn(max = contentHeight))
        }
        is ChatBotSheetState.HiddenState -> {
            DialogueScreen(
                viewModel,
                {
                    // The callback only launches and returns before the sheet is hidden.
                    scope.launch { sheetController.hide() }
                },
                baseModifier.heightIn(max = contentHeight),
            )
        }
        is ChatBotSheetState.RecordingState -> {
            ErrorState(baseModifier) {
                scope.launch { sheetController.hide() }
            }
        }
        is ChatBotSheetState.ReviewState -> {
            FinishDialogue(
                baseModifier,
                {
                    scope.launch {
                        // Both finish callbacks hide the sheet first; only finishing sends an
                        // intent.
                        sheetController.hide()
                        viewModel.finishDialogue()
                    }
                },
                {
                    scope.launch { sheetController.hide() }
                },
            )
        }
        // A null state draws nothing.
        null -> {}
    }
}
