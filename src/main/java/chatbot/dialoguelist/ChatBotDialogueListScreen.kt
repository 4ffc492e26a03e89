/*
 * Shows the chatbot dialogue list with a modal bottom sheet on top that can hold either an error
 * message or a limit panel. Side effects from the view model set loadState and then open the
 * sheet. The sheet draws whatever loadState names. While the limit panel is up, the user can't
 * swipe the sheet away. The list content reads the view model's state. When the limit is reached,
 * a loading overlay covers it. System back and the top bar's navigation icon both call exit.
 */
package chatbot.dialoguelist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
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
import app.ui.AppModalBottomSheet
import app.ui.ErrorState
import app.ui.FlagLoadingOverlay
import app.ui.TitledTopBar
import colors.AppColors
import typography.AppTypography
import chatbot.dialoguelist.model.ChatBotListItemModel
import chatbot.limit.ChatBotLimitContent
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel
import composestate.collectSideEffect
import composestate.collectState
import kotlinx.coroutines.launch
import org.letmespeak.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChatBotDialogueListScreen(viewModel: ChatBotDialogueListViewModel) {
    val scope = rememberCoroutineScope()
    val state by viewModel.collectState()

    // Held with rememberSaveable, so the chosen sheet is restored along with the screen's saved
    // state. Null draws nothing in the sheet.
    val loadState = rememberSaveable { mutableStateOf<ChatBotLoadState?>(null) }

    // The key is the MutableState object, which never changes, so the lambda is built once and
    // reads loadState.value on every call. It returns false only when the state is Limit and the
    // target is Hidden. With Error, any target is allowed.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = remember(loadState) {
            // The limit sheet can't be hidden by the user
            { itemValue: ModalBottomSheetValue ->
                loadState.value != ChatBotLoadState.Limit || itemValue != ModalBottomSheetValue.Hidden
            }
        },
        skipHalfExpanded = true,
    )

    // Each branch sets loadState before show(), so the sheet opens with matching content. A second
    // event while the sheet is open swaps the content in place.
    viewModel.collectSideEffect {
        when (it) {
            is ChatBotListEvent.ErrorEvent -> {
                loadState.value = ChatBotLoadState.Error
                scope.launch { modalSheetState.show() }
            }
            is ChatBotListEvent.DismissEvent -> {
                loadState.value = ChatBotLoadState.Limit
                scope.launch { modalSheetState.show() }
            }
        }
    }

    AppModalBottomSheet(
        modifier = Modifier.navigationBarsPadding(),
        sheetContent = {
            when (loadState.value) {
                ChatBotLoadState.Error -> {
                    AppBottomSheetContainer {
                        ErrorState(
                            onButtonClick = {
                                scope.launch {
                                    // Closing the error sheet only hides it. loadState stays Error
                                    // until the next event overwrites it.
                                    modalSheetState.hide()
                                }
                            }
                        )
                    }
                }
                // The user can't hide this sheet, so it leaves only through the view model's two
                // callbacks.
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
                dialogues = state.items,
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
    val listState = rememberLazyListState()
    // The value is true once the list has scrolled past its first item, and only then does the top
    // bar show the title. derivedStateOf recomposes only when the Boolean flips. A change from
    // index 0 to 1 triggers it; a change from 1 to 2 does not.
    val hasItems = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }
    // System back goes to the same callback as the navigation icon.
    BackHandler(onBack = onCloseLimitClick)

    Scaffold(
        modifier = Modifier.background(AppColors.systemBarsBackground, RectangleShape).statusBarsPadding().navigationBarsPadding(),
        backgroundColor = AppColors.background,
        topBar = {
            TitledTopBar(
                title = if (hasItems.value) stringResource(R.string.chatbot_dialogue_list_title) else "",
                primaryColor = AppColors.background,
                secondaryColor = AppColors.primaryContent,
                onNavigationClick = onCloseLimitClick,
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

    // The overlay is emitted after the Scaffold, so it draws over the whole list.
    if (isLimitReached) {
        FlagLoadingOverlay()
    }
}

@Composable
internal fun ScreenTitle(modifier: Modifier = Modifier) {
    // then() appends the 24dp top padding after whatever modifier the caller passes.
    Text(
        text = stringResource(R.string.chatbot_dialogue_list_title),
        modifier = modifier.then(Modifier.padding(top = 24.dp)),
        color = AppColors.primaryContent,
        style = AppTypography.title,
    )
}
