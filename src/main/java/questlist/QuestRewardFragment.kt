/*
 * Hosts the quest list screen in a fragment through a ComposeView inside the app theme. The screen
 * reads QuestListViewModel's state, whose quests and completed count QuestListOnCreate fills after
 * the store is created. The top bar shows the completed and total counts, and its navigation
 * button exits through the view model's router. Each quest is drawn as a reward row, and a tap on
 * any row calls onQuestClick, which opens that quest's sheet over the list.
 */
package questlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.TitledTopBar
import app.ui.compose.ThemedContainer.ThemedContent
import colors.AppColors
import com.example.englishapp.feature.quest.reward.view.QuestListViewModel
import compose.RewardItem
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The quest list (FeedbackScreen): every quest with its reward and progress; an unfinished one
 * opens its quest sheet.
 */
class QuestRewardFragment : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation and
     * keeps its loaded quests.
     */
    private val viewModel: QuestListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent { QuestListScreen(viewModel) } }
        }
}

@Composable
internal fun QuestListScreen(viewModel: QuestListViewModel) {
    // Each reduce in the store recomposes the screen, so the title and rows update once the quests
    // load.
    val state by viewModel.collectAsState()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        // The title string takes completedCount and the list size: for example, 3 and 10 when
        // three of ten quests are completed.
        TitledTopBar(
            title = stringResource(R.string.quest_list_title, state.completedCount, state.quests.size),
            onNavigationClick = { viewModel.userRepository.exit() },
        )
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every row is composed at once inside a scrolling Column rather than a lazy list.
            state.quests.forEach { quest ->
                RewardItem(quest, Modifier.fillMaxWidth()) { viewModel.onQuestClick(quest) }
            }
        }
    }
}
