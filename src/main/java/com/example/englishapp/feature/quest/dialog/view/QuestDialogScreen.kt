/*
 * Renders the quest bottom sheet and turns view model side effects into UI actions. Browse opens a
 * link. Close stores its action and hides the sheet. Once the sheet is hidden, the stored action
 * runs, or the navigator exits if none was stored. The sheet shows the quest card, or a 1.dp
 * spacer when the quest is null, and a loading overlay is drawn while progress is flagged.
 */
package com.example.englishapp.feature.quest.dialog.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.intents.openUrl
import app.reward2.Reward as QuestItemUiModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.quests.ui.QuestCard
import app.ui.AppModalBottomSheet
import app.ui.DisposeEffectWhenHidden
import app.ui.FlagLoadingOverlay
import app.ui.ShowBottomSheetEffect

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuestDialogScreen(
    viewModel: QuestDialogViewModel,
    sheetState: ModalBottomSheetState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by viewModel.collectAsState()

    // Keeps a Close event's action across recompositions until the sheet has hidden; null means
    // the sheet was dismissed some other way.
    val awaitedAction: MutableState<(() -> Unit)?> = remember { mutableStateOf(null) }

    viewModel.collectSideEffect {
        when (it) {
            is QuestDialogEvent.Browse -> openUrl(context, it.url, false)
            is QuestDialogEvent.Close -> scope.launch {
                // The action is stored before hide() is awaited, so it is already set when the
                // hidden-sheet effect reads it.
                awaitedAction.value = it.action
                sheetState.hide()
            }
        }
    }

    DisposeEffectWhenHidden(sheetState) {
        val action = awaitedAction.value
        if (action != null) action()
        else viewModel.navigator.exit()
        // Clearing it stops a later dismissal from rerunning the same action.
        awaitedAction.value = null
    }

    QuestActionSheet(state.quest, state.isProgress, sheetState, viewModel::onQuestActionClick)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun QuestActionSheet(
    quest: QuestItemUiModel?,
    isProgress: Boolean,
    sheetState: ModalBottomSheetState,
    onActionClick: (quest: QuestItemUiModel) -> Unit,
) {
    AppModalBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            if (quest != null) QuestCard(quest, onActionClick = { onActionClick.invoke(quest) })
            else Spacer(Modifier.height(1.dp))
        },
    ) {
        ShowBottomSheetEffect(sheetState)
    }
    if (isProgress) FlagLoadingOverlay()
}
