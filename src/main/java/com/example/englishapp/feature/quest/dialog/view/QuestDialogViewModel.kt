package com.example.englishapp.feature.quest.dialog.view

import app.achievement.TaskType
import app.quest.analytics.QuestAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import com.example.englishapp.feature.quest.reward.view.model.QuestItemUiModel
import dispatchers.DispatcherProvider
import info.InfoFetcher
import lms.GetLMSSocialNetworkUrl
import mvi.createStore
import navigation.ResultBus
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.paywall.PaywallFlowSource
import quest.ui.QuestDialogArgsProvider
import quest.business.CompleteQuestWithProgress
import quest.ui.QuestDialogViewState
import app.navigation.ScreenActions
import app.settings.model.SocialNetwork

class QuestDialogViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,

    private val completeSocialQuest: CompleteQuestWithProgress,
    val navigator: ResultBus,
    private val questsAnalyticsInteractor: QuestAnalytics,
    private val getLMSSocialNetworkUrl: GetLMSSocialNetworkUrl,
    private val getPurchaseScreen: PaywallFlowSource,
    private val sheetTracker: InfoFetcher,
) : ViewModel(), ContainerHost<QuestDialogViewState, QuestDialogEvent> {

    private val stateHolder: Lazy<QuestDialogArgsProvider> =
        lazy { QuestDialogArgsProvider(savedStateHandle) }

    fun openSocialNetwork(socialNetwork: SocialNetwork) = intent {
        val socialLink = getLMSSocialNetworkUrl(socialNetwork)
        // The browser event is posted first, and then awaitedSocialType stores the network that
        // was opened.
        postSideEffect(QuestDialogEvent.Browse(socialLink))
        reduce {
            state.copy(
                awaitedSocialType = socialNetwork,
            )
        }
    }

    /**
     * Keep this below stateHolder, because property initializers run in declaration order and the
     * initial state reads stateHolder.value.
     */
    override val container: Container<QuestDialogViewState, QuestDialogEvent> = createStore(
        initialState = QuestDialogViewState(quest = stateHolder.value.quest),
        dispatcherProvider = dispatcherProvider,
    )

    fun onQuestActionClick(quest: QuestItemUiModel) = intent {
        // The sheet closes only after completeSocialQuest returns, since its response supplies the
        // earned amount.
        val response = completeSocialQuest(quest)
        closeAndOpenCompleteScreen(quest.taskType, response)
    }

    // Closes the sheet first; the complete screen is opened once the sheet is hidden
    private fun closeAndOpenCompleteScreen(
        taskType: TaskType,
        completeQuest: CompleteQuestResponseModel,
    ) = intent {
        postSideEffect(QuestDialogEvent.Close {
            navigator.publish(
                ScreenActions.openCompleteScreen(
                    taskType = taskType,
                    lstarEarned = completeQuest.walletBalance?.lstar ?: 0f,
                )
            )
        })
    }
}
