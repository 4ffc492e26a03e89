/*
 * Wraps the chat screen in the app's modal bottom sheet and fills the sheet from the current stage
 * through SheetContentLambda. BoxWithConstraints supplies the available height. That height is
 * passed on together with the status bar's top inset, the view model, a coroutine scope and the
 * sheet state. What each stage shows is decided in SheetContentLambda.
 */
package app.chatbot.sheet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.AppModalBottomSheet
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

/**
 * The chat's modal sheet over [content]; its body is the [stage]'s ([SheetContentLambda]), within
 * the screen's height below the status bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatBotSheet(
    sheetState: ModalBottomSheetState,
    stage: ChatBotSheetState?,
    viewModel: ChatBotDialogueViewModel,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    BoxWithConstraints {
        // Copied into a local so the sheet content lambda captures the height measured in this
        // BoxWithConstraints scope.
        val maxHeight = maxHeight
        AppModalBottomSheet(
            sheetState = sheetState,
            sheetContent = { SheetContentLambda(maxHeight, topInset, stage, viewModel, scope, sheetState) },
            content = content,
        )
    }
}
