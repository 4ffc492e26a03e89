package chatbot.dialoguelist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import app.ui.AppModalBottomSheetLayout
import app.ui.ErrorState
import app.ui.FlagIcon
import app.ui.TitledTopBar
import colors.AppColors
import typography.AppTypography
import diagnostics.m2_2
import chatbot.dialoguelist.model.ChatBotListItemModel
import chatbot.limit.ChatBotLimitContent
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel
import composestate.collectSideEffect
import composestate.collectState
import d0.y0_2
import kotlinx.coroutines.launch
import m0.j4_2
import m0.w3_2
import org.letmespeak.R

@Composable
internal fun ChatBotDialogueListScreen(viewModel: ChatBotDialogueListViewModel) {
    val scope = rememberCoroutineScope()
    val state by viewModel.collectState()

    // Saveable, so the chosen sheet content survives recreation. Null leaves the sheet with no
    // content.
    val loadState = rememberSaveable { mutableStateOf<ChatBotLoadState?>(null) }

    // The lambda reads loadState.value each time it runs, so a later switch to Limit applies
    // without rebuilding the sheet state.
    val modalSheetState = w3_2.c(
        null,
        remember(loadState) {
            // The limit sheet can't be hidden by the user
            { itemValue: j4_2 ->
                loadState.value != ChatBotLoadState.Limit || itemValue != j4_2.Hidden
            }
        },
        true,
    )

    viewModel.collectSideEffect {
        when (it) {
            is ChatBotListEvent.ErrorEvent -> {
                // Set before launching so the sheet content already matches the event when the
                // sheet state changes.
                loadState.value = ChatBotLoadState.Error
                scope.launch { modalSheetState.d() }
            }
            is ChatBotListEvent.DismissEvent -> {
                // A dismiss event opens the limit sheet, which from then on can't be hidden by the
                // user.
                loadState.value = ChatBotLoadState.Limit
                scope.launch { modalSheetState.d() }
            }
        }
    }

    AppModalBottomSheetLayout(
        modifier = m2_2.c(Modifier),
        sheetContent = {
            when (loadState.value) {
                ChatBotLoadState.Error -> {
                    AppBottomSheetContainer {
                        ErrorState(
                            onRetry = {
                                scope.launch {
                                    modalSheetState.b()
                                }
                            }
                        )
                    }
                }
                // The user can't hide this sheet, so closing it goes through the view model.
                ChatBotLoadState.Limit -> {
                    ChatBotLimitContent(
                        onGetFullAccessClick = viewModel::onGetFullAccessClick,
                        onCloseClick = viewModel::onCloseLimitClick,
                    )
                }
                else -> {}
            }
        },
        sheetState = modalSheetState,
        content = {
            DialogueListContent(
                isLimitReached = state.isLimitReached,
                dialogues = state.dialogues,
                onDialogueClick = viewModel::onDialogueClick,
                onCloseLimitClick = viewModel::exit,
            )
        }
    )
}

@Composable
private fun DialogueListContent(
    isLimitReached: Boolean = false,
    dialogues: List<ChatBotListItemModel>,
    onDialogueClick: (ChatBotListItemModel) -> Unit,
    onCloseLimitClick: () -> Unit,
) {
    val listState = y0_2.a()
    // derivedStateOf makes the top bar recompose only when this flag flips, not on every scroll
    // change. The title stays empty until the first item has scrolled out of view.
    val hasItems = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }
    // Back press exits the same way as the top bar close button.
    BackHandler(onBack = onCloseLimitClick)

    Scaffold(
        modifier = m2_2.a(m2_2.d(Modifier.background(AppColors.systemBarsBackground, RectangleShape))),
        backgroundColor = AppColors.background,
        topBar = {
            TitledTopBar(
                title = if (hasItems.value) stringResource(R.string.chatbot_dialogue_list_title) else "",
                backgroundColor = AppColors.background,
                iconColor = AppColors.primaryContent,
                onCloseClick = onCloseLimitClick,
            )
        },
        content = {
            DialogueListScaffold(
                it = it,
                listState = listState,
                dialogues = dialogues,
                onDialogueClick = onDialogueClick,
            )
        },
    )

    if (isLimitReached) {
        FlagIcon()
    }
}

@Composable
private fun ScreenTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.chatbot_dialogue_list_title),
        modifier = modifier.then(Modifier.padding(top = 24.dp)),
        color = AppColors.primaryContent,
        style = AppTypography.title,
    )
}
