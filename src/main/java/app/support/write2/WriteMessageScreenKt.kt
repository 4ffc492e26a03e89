/*
 * Builds the write-message screen: a Scaffold with a back button and the message form, wrapped in
 * a modal bottom sheet that shows sending progress or one of two error bodies. Screen state comes
 * from the view model as observed state, while one-shot side effects choose the sheet body and
 * whether it may be dismissed, then open it from a coroutine. Buttons in the error bodies hide the
 * sheet and call back into the view model. Clicks and text changes in the form go straight to
 * view-model methods.
 */
package app.support.write2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui.AppIconButton
import app.ui.AppModalBottomSheet
import app.ui.AppProgressIndicator
import app.ui.ErrorContent
import app.ui.PrimaryButton
import app.ui.ErrorState
import colors.AppColors
import typography.AppTypography
import app.ui.modifier.bottomSheetBackground
import app.util.formatFileSize
import app.contactus2.ContactUsType
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun WriteMessageScreen(viewModel: WriteMessageViewModel, onAttachAction: () -> Unit) {
    // Recomposes whenever the view model publishes new state; only the scaffold below reads it.
    val state by viewModel.collectAsState()
    // Scope tied to this composition, so the suspend show and hide calls can start from plain
    // callbacks.
    val scope = rememberCoroutineScope()
    // The sheet can't be dismissed while a message is being sent
    var sheetDismissible by remember { mutableStateOf(true) }
    // The lambda reads sheetDismissible each time it runs, so it follows the latest side effect;
    // with skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { sheetDismissible },
        skipHalfExpanded = true
    )
    // Selects the body the sheet draws; it stays null until the first side effect that opens a
    // sheet.
    var sheetContent by remember { mutableStateOf<SheetContent?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each branch sets the content and dismissibility before launching the show, so the sheet
    // opens with the right body and gating already in place. Side effects not named here are
    // ignored.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is WriteMessageSideEffect.OpenAttachPicker -> onAttachAction()
            is WriteMessageSideEffect.SendError -> {
                sheetContent = SheetContent.SendError
                sheetDismissible = true
                scope.launch { ShowSheetAction(sheetState) }
            }
            is WriteMessageSideEffect.Sending -> {
                // Sending locks the sheet and hides the keyboard before progress appears; only a
                // later SendError or AttachError makes it dismissible again.
                sheetContent = SheetContent.Progress
                sheetDismissible = false
                scope.launch { HideKeyboardAndShowSheetAction(keyboardController, sheetState) }
            }
            is WriteMessageSideEffect.AttachError -> {
                // The limit carried by the side effect is kept in the content and formatted into
                // the error text when the sheet draws.
                sheetContent = SheetContent.AttachError(sideEffect.limit)
                sheetDismissible = true
                scope.launch { ShowErrorSheetAction(sheetState) }
            }
            else -> Unit
        }
    }
    // Shared by all three sheet bodies: navigation bar inset first, then the sheet background,
    // then 40 dp of space above the content.
    val sheetModifier = Modifier
        .navigationBarsPadding()
        .bottomSheetBackground()
        .padding(top = 40.dp)
    // The sheet body follows sheetContent. In both error bodies the button launches hide without
    // waiting for it, so the view-model call runs straight away while the sheet is still closing.
    AppModalBottomSheet(
        sheetContent = {
            when (val content = sheetContent) {
                is SheetContent.SendError -> ErrorState(
                    modifier = sheetModifier,
                    titleRes = R.string.contact_us_error_send_title,
                    descriptionRes = R.string.contact_us_error_send_description,
                    buttonRes = R.string.contact_us_error_send_action,
                    onButtonClick = {
                        scope.launch { sheetState.hide() }
                        viewModel.onRetryClick()
                    }
                )
                is SheetContent.Progress -> ShowSendingProgress(sheetModifier)
                is SheetContent.AttachError -> {
                    // The byte limit from AttachError becomes readable size text, which fills the
                    // argument of the description string resource.
                    val limit = formatFileSize(content.limit)
                    ErrorContent(
                        title = stringResource(R.string.contact_us_error_attach_title),
                        description = stringResource(R.string.contact_us_error_attach_description, limit),
                        buttonText = stringResource(R.string.contact_us_error_attach_action),
                        modifier = sheetModifier,
                        onButtonClick = {
                            scope.launch { sheetState.hide() }
                            viewModel.onAttachClick()
                        }
                    )
                }
                // Before any sheet has been requested, the hidden sheet holds a 10 dp spacer; any
                // other value draws nothing.
                null -> Spacer(Modifier.height(10.dp))
                else -> Unit
            }
        },
        sheetState = sheetState
    ) {
        // The page behind the sheet. Its callbacks are view-model method references, so the
        // scaffold itself holds no logic.
        WriteMessageScaffold(
            state = state,
            onBackClick = viewModel::onBackClick,
            onAttachClick = viewModel::onAttachClick,
            onSendClick = viewModel::onSendClick,
            onTextChanged = viewModel::onTextChanged
        )
    }
}

/**
 * Stateless layout: everything shown comes from state, and every user action leaves through the
 * passed-in callbacks.
 */
@Composable
fun WriteMessageScaffold(
    state: WriteMessageState,
    onBackClick: () -> Unit,
    onAttachClick: () -> Unit,
    onSendClick: (String) -> Unit,
    onTextChanged: () -> Unit
) {
    // Insets apply in this order: status bar, display cutout, navigation bar, then IME padding.
    // This keeps the form above the on-screen keyboard while typing.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .displayCutoutPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        WriteMessageForm(
            modifier = Modifier.padding(padding),
            isError = state.isError,
            type = state.type,
            attachments = state.attachments,
            onAttachClick = onAttachClick,
            onSendClick = onSendClick,
            onTextChanged = onTextChanged
        )
    }
}
