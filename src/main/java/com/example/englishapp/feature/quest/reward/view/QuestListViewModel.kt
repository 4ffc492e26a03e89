package com.example.englishapp.feature.quest.reward.view

import app.quest.analytics.QuestAnalytics as QuestsAnalyticsInteractor
import androidx.lifecycle.ViewModel
import quest.business.GetQuestsUseCase
import dispatchers.DispatcherProvider
import quest.reward.mapping.QuestRewardMapper
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractor
import questlist.QuestListAction
import questlist.QuestListOnCreate
import questlist.QuestListViewState
import navigation.ResultBus as UserRepository
import storage.StoreFactory

class QuestListViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    val userRepository: UserRepository,
    val questListConverter: QuestRewardMapper,
    cacheProfileUseCase: ProfileInteractor,
    val questsAnalyticsInteractor: QuestsAnalyticsInteractor,
    val getQuestsUseCase: GetQuestsUseCase,
) : ViewModel(), StoreOwner<QuestListViewState, QuestListAction> {

    /**
     * Only the ProfileInteractor view of the use case is kept. The constructor parameter itself is not
     * stored.
     */
    val cacheProfile: ProfileInteractor = cacheProfileUseCase

    /**
     * The store starts from QuestListViewState(0) in the view model's scope. QuestListOnCreate
     * receives this view model when the store is created.
     */
    private val state = StoreFactory.create(
        owner = this,
        initialState = QuestListViewState(0),
        readyHandler = QuestListOnCreate(this)
    )

    /**
     * Each read returns the same store instance, so all callers share one state.
     */
    override val store: MviStore<QuestListViewState, QuestListAction> get() = state

}
