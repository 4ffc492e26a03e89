package chatbot.limit

import androidx.compose.runtime.Composable
import app.chatbot2.CharacterLimitSheetContent
import app.ui.AppBottomSheetContainer

/**
 * The limit sheet of the scenario list: full access leads to the paywall, close leaves the list.
 */
@Composable
fun ChatBotLimitContent(onGetFullAccessClick: () -> Unit, onCloseClick: () -> Unit) {
    AppBottomSheetContainer {
        CharacterLimitSheetContent(onDismiss = onGetFullAccessClick, onClose = onCloseClick)
    }
}
