/*
 * Renders the dialogue feature. DialogueContent collects the view model's state and takes the
 * background image and colour from the dialog's location. Inside DialogueLayout it shows the
 * screen that matches state.screen, then lays an animated "sent" notice over it while
 * isSentMessage is true. DialogueLayout stacks colour, image and content in one Box, so each later
 * child draws on top of the ones before it.
 */
package dialogue

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.dialogue.conversation.DialogueConversationScreen
import app.dialogue2.dialogueScreen
import dialogue.finish.DialogueFinishScreen
import dialogue.ui.DialogueEndScreen
import app.exercise.LocationType
import org.orbitmvi.orbit.compose.collectAsState
import app.ui.placecolor.placeColor

@Composable
fun DialogueLayout(
    backgroundUrl: Any?,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // FillWidth scales the image to the box width. The background colour shows wherever the
        // scaled height falls short, while the image loads, or when the model is null.
        AsyncImage(
            model = backgroundUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth,
        )
        content()
    }
}

@Composable
fun DialogueContent(viewModel: DialogueViewModel) {
    val state by viewModel.collectAsState()

    val currentDialog = state.dialog
    // When there is no dialog or no location, the colour falls back to Airport and backgroundUrl
    // stays null, so only the colour is drawn.
    val location = currentDialog?.location?.code ?: LocationType.Airport
    val backgroundUrl = currentDialog?.location?.backgroundUrl

    DialogueLayout(backgroundUrl, location.placeColor()) {
        when (state.screen) {
            DialogueScreen.DIALOGUE -> {
                dialogueScreen(viewModel)
            }
            
            DialogueScreen.CHAT -> {
                DialogueConversationScreen(viewModel)
            }
            
            DialogueScreen.END_SCREEN -> {
                DialogueEndScreen(viewModel)
            }

            DialogueScreen.FINISh -> {
                DialogueFinishScreen(viewModel)
            }
        }

        // This is placed after the screen in the same Box, so the notice draws over whichever
        // screen is showing. The padding keeps it clear of the system bars.
        AnimatedVisibility(
            visible = state.isSentMessage,
            modifier = Modifier
                .navigationBarsPadding()
                .systemBarsPadding(),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            GrammarReportSentComposables.animatedVisibilityContent(this)
        }
    }
}
