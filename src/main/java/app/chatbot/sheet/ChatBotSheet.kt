package app.chatbot.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppModalBottomSheet
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

/**
 * The chat's modal sheet over [content]. Its stages' bodies ([SheetContentLambda]) are not in the
 * build yet: the sheet shows an empty body for every stage.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatBotSheet(
    sheetState: ModalBottomSheetState,
    stage: ChatBotSheetState?,
    viewModel: ChatBotDialogueViewModel,
    content: @Composable () -> Unit,
) {
    AppModalBottomSheet(
        sheetState = sheetState,
        sheetContent = { Spacer(Modifier.height(1.dp)) },
        content = content,
    )
}
