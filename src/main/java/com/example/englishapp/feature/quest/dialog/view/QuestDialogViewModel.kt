/*
 * Orbit view model for the quest dialog. Its state starts from the quest read from the saved-state
 * arguments, and its intents post QuestDialogEvent side effects to the screen. A quest card click
 * is passed to QuestActionClickHandler along with this view model, which exposes its collaborators
 * as public properties. Opening a social network posts a Browse event with that network's URL and
 * records the awaited network. Completing a quest posts a Close event whose action navigates to
 * the completed screen.
 */
package com.example.englishapp.feature.quest.dialog.view

import app.achievement.TaskType
import app.quest.analytics.QuestAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import app.reward2.Reward as QuestItemUiModel
import app.navigation.QuestCompletedScreen
import dispatchers.DispatcherProvider
import info.InfoFetcher
import lms.GetLMSSocialNetworkUrl
import org.orbitmvi.orbit.viewmodel.container
import navigation.ResultBus
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.paywall.PaywallFlowSource
import quest.ui.QuestActionClickHandler
import quest.ui.QuestDialogArgsProvider
import quest.business.CompleteQuestWithProgress
import quest.ui.QuestDialogViewState
import router.DeferredFactory
import app.settings.model.SocialNetwork

class QuestDialogViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,

    val completeSocialQuest: CompleteQuestWithProgress,
    val navigator: ResultBus,
    val questsAnalyticsInteractor: QuestAnalytics,
    private val getLMSSocialNetworkUrl: GetLMSSocialNetworkUrl,
    val getPurchaseScreen: PaywallFlowSource,
    val sheetTracker: InfoFetcher,
) : ViewModel(), ContainerHost<QuestDialogViewState, QuestDialogEvent> {

    /**
     * The args provider is created on first read, which happens while the container builds its
     * initial state.
     */
    private val stateHolder: Lazy<QuestDialogArgsProvider> =
        lazy { QuestDialogArgsProvider(savedStateHandle) }

    fun openSocialNetwork(socialNetwork: SocialNetwork) = intent {
        val socialLink = getLMSSocialNetworkUrl(socialNetwork)
        postSideEffect(QuestDialogEvent.Browse(socialLink))
        // Records which network was opened; the Browse event has already been posted before this
        // state change.
        reduce {
            state.copy(
                awaitedSocialType = socialNetwork,
            )
        }
    }

    override val container: Container<QuestDialogViewState, QuestDialogEvent> = container(
        initialState = QuestDialogViewState(quest = stateHolder.value().quest),
    )

    fun onQuestActionClick(quest: QuestItemUiModel) = intent {
        QuestActionClickHandler(quest, this@QuestDialogViewModel)
    }

    // Closes the sheet first; the complete screen is opened once the sheet is hidden
    fun closeAndOpenCompleteScreen(
        taskType: TaskType,
        completeQuest: CompleteQuestResponseModel?,
    ) = intent {
        postSideEffect(QuestDialogEvent.Close {
            // This runs only after the screen has hidden the sheet. clearContainer is false, and a
            // null response or balance passes 0f as the amount.
            navigator.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = QuestCompletedScreen(
                    taskType,
                    completeQuest?.walletBalance?.lstar ?: 0f,
                    null,
                ))
            )
        })
    }
}
