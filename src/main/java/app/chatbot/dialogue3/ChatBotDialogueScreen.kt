/*
 * Hosts the chatbot dialogue screen: it collects the Orbit view model's state and side effects and
 * turns most effects into a chosen stage for a modal bottom sheet that it then opens. The stage is
 * kept in saveable state, read by ChatBotSheet, and cleared when the sheet hides. Phase changes,
 * the back button and the full-screen progress flag all act on the same sheet state and view
 * model.
 */
package app.chatbot.dialogue3

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.fragment.app.Fragment
import app.chatbot.sheet.ChatBotSheet
import app.chatbot.sheet.ChatBotSheetState
import app.ui.DisposeEffectWhenHidden
import app.ui.FlagLoadingOverlay
import coil.compose.AsyncImage
import colors.AppColors
import app.util.showPermissionDialog
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent
import java.lang.ref.WeakReference

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatBotDialogueScreen(viewModel: ChatBotDialogueViewModel, fragment: Fragment) {
    val scope = rememberCoroutineScope()
    val state = viewModel.collectAsState()
    // Keyed on the fragment, so a new fragment instance gets a new reference; if the fragment has
    // been collected, the permission dialog is simply not shown.
    val weakFragment = remember(fragment) {
        WeakReference(fragment)
    }
    // With skipHalfExpanded, show() moves the sheet straight to its expanded position.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Saveable, so the chosen sheet content survives configuration changes; null means no stage is
    // selected.
    var stage by rememberSaveable {
        mutableStateOf<ChatBotSheetState?>(null)
    }
    // Every sheet-opening branch assigns stage before calling show(), so the sheet expands already
    // holding the content for that effect.
    viewModel.collectSideEffect {
        when (it) {
            is DialogueEffect.PlaySound -> {
                weakFragment.get()?.showPermissionDialog()
            }
            is DialogueEffect.Finish -> {
                stage = ChatBotSheetState.KeyboardState
                // show() suspends during the animation, so it runs in the composition's coroutine
                // scope instead of blocking the effect collector.
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.Dismiss -> {
                stage = ChatBotSheetState.ResultState
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.OpenProfile -> {
                stage = ChatBotSheetState.LoadingState
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.Retry -> {
                stage = ChatBotSheetState.HiddenState
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.ClearInput -> {
                stage = ChatBotSheetState.RecordingState
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.ScrollToEnd -> {
                stage = ChatBotSheetState.ReviewState
                scope.launch {
                    sheetState.show()
                }
            }
            is DialogueEffect.ShowToast -> {
                val context = fragment.requireContext()
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    // The sheet wraps the screen body, a top bar with a background image over the current stage's
    // content.
    ChatBotSheet(
        sheetState, stage, viewModel
    ) {
        ChatBotTopBar(AppColors.topBarBackground, state.value.dialogue?.backgroundUrl) {
            DialogueStageContent(state, viewModel)
        }
    }
    // Drawn after the sheet, so the overlay stacks above both the sheet and the screen.
    if (state.value.isFullScreenProgress) {
        FlagLoadingOverlay()
    }
    // The sheet content is reset once the sheet has been hidden.
    DisposeEffectWhenHidden(sheetState) {
        // Only a sheet that closes while showing HiddenState, which is set by the Retry effect,
        // sends finishTasksDismissed; clearing stage afterwards means the next effect picks fresh
        // content.
        if (stage == ChatBotSheetState.HiddenState) {
            viewModel.intent { finishTasksDismissed(viewModel) }
        }
        stage = null
    }
    // Keyed on the phase, so this re-runs on each phase change, and any phase other than
    // Conversation hides the sheet.
    LaunchedEffect(state.value.screen) {
        if (state.value.screen != DialoguePhase.Conversation) {
            scope.launch { sheetState.hide() }
        }
    }
    // Back closes an open sheet first, otherwise leaves the dialogue.
    BackHandler {
        if (sheetState.isVisible) scope.launch { sheetState.hide() }
        else viewModel.exit()
    }
}

/**
 * Box draws its children in order, so the content is laid over a full-width image that is cropped
 * to fill and loaded from the title string.
 */
@Composable
fun ChatBotTopBar(
    color: Color, title: String?, content: @Composable () -> Unit
) {
    Box(Modifier.fillMaxWidth().background(color), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            title, null, Modifier.fillMaxWidth(), alignment = Alignment.Center, contentScale = ContentScale.Crop
        )
        content()
    }
}
