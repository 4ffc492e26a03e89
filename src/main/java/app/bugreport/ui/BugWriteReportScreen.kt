/*
 * Builds a bug report screen from two modal bottom sheets driven by a view model: a report sheet
 * whose content comes from BugWriteModalSheetContent, and a status sheet that reacts to attachment
 * events. Side effects from the view model set a local attachmentState and then open the status
 * sheet, whose content is chosen by that state. Buttons in the status sheet either emit on the
 * view model's retryAction or swap back to the report sheet and call onAttachClick. Back presses,
 * and the report sheet's DisposeEffectWhenHidden callback, leave through viewModel.router.exit().
 * A centered top bar and ReportContentSheet, which wraps BugWriteSheetContent with no-op default
 * callbacks, complete the file.
 */
package app.bugreport.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.contactus2.ContactUsType
import app.support.write2.AttachmentState
import app.support.write2.ShowSendingProgress
import app.ui.AppModalBottomSheetLayout
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import app.ui.ErrorContent
import app.ui.ErrorState
import app.util.formatFileSize
import android.net.Uri
import reward.view.withRewardPadding
import colors.AppColors
import typography.AppTypography
import composestate.collectSideEffect
import composestate.collectState
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import kotlinx.coroutines.launch
import org.letmespeak.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BugWriteReportScreen(viewModel: BugWriteReportViewModel, onAttachClick: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // The collected state is not read here; it is only passed on to the report sheet content.
    val uiState = viewModel.collectState()

    // Stays null until the first side effect arrives, and survives recomposition through remember;
    // every assignment recomposes the status sheet content.
    var attachmentState: AttachmentState? by remember { mutableStateOf<AttachmentState?>(null) }

    // Drives the report sheet, not a snackbar, despite its name. It starts hidden, and
    // skipHalfExpanded limits it to hidden and fully expanded.
    val snackbarSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Drives the status sheet that shows the attachment result.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each send result is shown in the status sheet
    viewModel.collectSideEffect { event ->

        when (event) {
            // The state is assigned before show() is launched, so the sheet already holds the
            // matching content when it starts animating.
            BugWriteAttachAction.AddAttachmentAction -> {
                attachmentState = AttachmentState.AttachInProgress
                coroutineScope.launch {
                    sheetState.show()
                }
            }

            BugWriteAttachAction.RemoveAttachmentAction -> {
                attachmentState = AttachmentState.AttachCleared
                coroutineScope.launch {
                    // Both calls run in the same coroutine, so the keyboard is dismissed before
                    // the sheet opens.
                    keyboardController?.hide()
                    sheetState.show()
                }
            }

            is BugWriteAttachAction.ErrorAttachAction -> {
                // The event's size is kept in the state and only formatted when the sheet content
                // is composed.
                attachmentState = AttachmentState.ErrorAttach(event.size)
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        }
    }
    // BoxWithConstraints supplies maxHeight; on an 800dp tall screen, for example, the report
    // sheet is capped at 752dp.
    BoxWithConstraints {
        AppModalWrappedBottomSheetLayout(
            sheetContent = {
                BugWriteModalSheetContent(
                    onAttachClick = onAttachClick, viewModel, uiState
                )(this)
            },
            content = {
                BugWriteSnackbarContent(snackbarSheetState)()
            },
            sheetState = snackbarSheetState,
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .heightIn(max = maxHeight - 48.dp),
        )
    }
    // The status sheet's content slot is empty, so only the sheet surface itself is ever visible.
    AppModalWrappedBottomSheetLayout(
        sheetContent = {
            when (val state = attachmentState) {
                // Reached after RemoveAttachmentAction, and shows the sending progress indicator.
                AttachmentState.AttachCleared -> {
                    ShowSendingProgress(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .withRewardPadding()
                            .padding(top = 40.dp)
                    )
                }

                // Reached after AddAttachmentAction, and shows the send-error layout with a retry
                // button.
                AttachmentState.AttachInProgress -> {
                    ErrorState(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .withRewardPadding()
                            .padding(top = 40.dp),
                        titleRes = R.string.contact_us_error_send_title,
                        descriptionRes = R.string.contact_us_error_send_description,
                        buttonRes = R.string.contact_us_error_send_action,
                        onButtonClick = {
                            coroutineScope.launch {
                                // emit suspends, which is why it runs inside a launched coroutine;
                                // each tap emits a new Any instance.
                                viewModel.retryAction.emit(Any())
                            }
                        }
                    )
                }

                is AttachmentState.ErrorAttach -> {
                    // The formatted size is interpolated into a string and passed as the format
                    // argument of the description resource.
                    val fileSize = formatFileSize(state.size)

                    val title = stringResource(R.string.contact_us_error_attach_title)
                    val description =
                        stringResource(R.string.contact_us_error_attach_description, "$fileSize")
                    val actionText = stringResource(R.string.contact_us_error_attach_action)
                    ErrorContent(
                        title = title,
                        description = description,
                        buttonText = actionText,
                        onButtonClick = {
                            coroutineScope.launch {
                                // hide() suspends until its animation finishes, so the status
                                // sheet closes first, then the report sheet opens, and only then
                                // is onAttachClick called.
                                sheetState.hide()
                                snackbarSheetState.show()
                                onAttachClick()
                            }
                        },
                        modifier = Modifier
                            .navigationBarsPadding()
                            .withRewardPadding()
                            .padding(top = 40.dp)
                    )
                }

                // Before any event arrives the sheet still composes a small spacer rather than
                // empty content.
                null -> {
                    Spacer(Modifier.size(10.dp))
                }
            }
        },
        content = {
        },
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
        sheetState = sheetState,
    )
    // Only the report sheet's state is watched, and the callback exits through the router.
    DisposeEffectWhenHidden(snackbarSheetState) { viewModel.router.exit() }

    // Back closes the open sheet first, otherwise leaves the screen
    BackHandler {
        // Only the report sheet's visibility is checked; an open status sheet does not change what
        // Back does.
        when (snackbarSheetState.isVisible) {
            true -> coroutineScope.launch {
                snackbarSheetState.hide()
            }
            false -> viewModel.router.exit()
        }
    }
}

/**
 * Box stacks its children, so the full-width centered title stays centered on the screen while the
 * back icon is drawn over its start edge.
 */
@Composable
fun BugWriteReportTopBar(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            stringResource(R.string.grammar_report_bug_title), modifier = Modifier.fillMaxWidth(),
            color = AppColors.reportScaleColor,
            textAlign = TextAlign.Center,
            style = AppTypography.topBarTitle
        )
        // The icon is the only click target for onBackClick and has no content description.
        Image(
            painter = painterResource(R.drawable.ic_back_from_auth),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onBackClick)
        )
    }
}

/**
 * Every parameter has a default, so this can be called with no arguments: an Idea report, no
 * attachments and no input error.
 */
@Composable
fun ReportContentSheet(
    modifier: Modifier = Modifier,
    isInputError:Boolean = false,
    reportType: ContactUsType = ContactUsType.Idea,
    attachments: List<Uri> = emptyList(),
    onAttachClick: () -> Unit = {},
    onTextChanged: () -> Unit = {},
    onSendClick: (String) -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    // The empty PaddingValues removes the layout's own content padding, so the sheet content
    // controls its own insets.
    AppModalBottomSheetLayout(modifier, contentPadding = PaddingValues()) {
        // BugWriteSheetContent returns a function that is invoked here with the layout's scope as
        // its receiver.
        BugWriteSheetContent(
            isInputError = isInputError,
            reportType = reportType,
            attachments = attachments,
            onAttachClick = onAttachClick,
            onTextChanged = onTextChanged,
            onSendClick = onSendClick,
            onBackPressed = onBackPressed,
        )(this)
    }
}
