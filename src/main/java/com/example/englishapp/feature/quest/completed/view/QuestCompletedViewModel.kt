/*
 * Backs the completed-quest screen: it reads a QuestCompletedArg from saved state on first use and
 * owns an MVI store that starts from an empty QuestCompletedViewState. The store's setup block
 * builds a RewardLoader around this view model and runs it inside collectLatestIn. Each UI
 * callback hands off to a collector or helper, which usually gets this view model as its receiver
 * or argument. Most callbacks run inside an Orbit intent, but onTipsClick and handleButtonPosition
 * call their helpers directly.
 */
package com.example.englishapp.feature.quest.completed.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.SpeechPlayer
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import app.mvi.StoreOwner
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.syntax.simple.intent
import androidx.compose.ui.geometry.Offset
import quest.completed.compose.*
import navigation.ResultBus
import app.quest.analytics.QuestAnalytics
import app.quest.completed.QuestCompletedArg
import quest.completed.compose.QuestCompletedEvents
import quest.completed.compose.QuestCompletedViewState
import quest.completed.compose.RewardLoader
import quest.business.GetQuestsUseCase
import storage.StoreFactory

/**
 * View model for the completed quest view.
 */
class QuestCompletedViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    val navigator: ResultBus,
    val amountFormatter: AmountFormatter,
    val getQuests: GetQuestsUseCase,
    val questsAnalyticsInteractor: QuestAnalytics,
    val questInteractor: SpeechPlayer,
) : ViewModel(), StoreOwner<QuestCompletedViewState, QuestCompletedEvents> {

    /**
     * Read lazily, so the saved-state lookup happens on first access and not at construction.
     * requireNotNull throws if the "arg_quest_completed" key is absent or holds null.
     */
    val questCompletedArgs by lazy {
        requireNotNull(savedStateHandle.get<QuestCompletedArg>("arg_quest_completed"))
    }

    override val store = StoreFactory.create(
        owner = this,
        initialState = QuestCompletedViewState(),
    ) {
        collectLatestIn { with(RewardLoader(this@QuestCompletedViewModel)) { invoke() } }
    }

    fun onCollectClick() = intent { collectClickCollector(this@QuestCompletedViewModel) }
    /**
     * This is not wrapped in intent, so TipsInvoker runs on the caller's thread at call time.
     */
    fun onTipsClick() = TipsInvoker(this)()
    fun handleButtonPosition(position: Offset) = PositionHandler(this)(position)
    /**
     * Dismissal and back press run the same backPressedCollector, so both end the screen the same
     * way.
     */
    fun onDismiss() = intent { backPressedCollector(this@QuestCompletedViewModel) }
    fun onBackPressed() = intent { backPressedCollector(this@QuestCompletedViewModel) }
    fun onViewDestroyed() = intent { destroyCollector(this@QuestCompletedViewModel) }
    fun onShowResultFinishedListener() = intent { showResultCollector() }
    fun onStartLstarFinishedListener() = intent { with(LstarFinishedCollector2()) { invoke() } }
    fun onLstarFinishedListener() = intent { lstarFinishedCollector() }
    fun onResultFinishedListener() = intent { resultFinishedCollector(this@QuestCompletedViewModel) }
    fun onEndLstarFinishedListener() = intent { endListenerCollector(this@QuestCompletedViewModel) }
}
