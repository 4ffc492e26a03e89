package com.example.englishapp.feature.welcome.dialog.skip.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import player.ProgressRepository
import player.ProgressRepositoryImpl
import result.ResultBus
import skipstate.SkipTrainingAction
import skipstate.SkipTrainingState
import dialog.skiptraining.SkipTrainingArgsProvider
import storage.StoreFactory
import welcome.WelcomeState
import app.welcome.WelcomeStateImpl

class SkipTrainingViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsUseCase: Analytics,
    trainingInteractor: WelcomeStateImpl,
    private val navigator: ResultBus,
    progressRepository: ProgressRepositoryImpl
) : ViewModel(), StoreOwner<SkipTrainingState, SkipTrainingAction> {

    /**
     * Both fields narrow the injected implementations to their interfaces.
     */
    private val trainingInteractor: WelcomeState = trainingInteractor

    private val progressRepository: ProgressRepository = progressRepository

    /**
     * Because this is lazy, the provider runs only when value is first read, and store's
     * initializer does not read it.
     */
    private val lazyArgs = lazy(SkipTrainingArgsProvider(savedStateHandle))

    /**
     * No onCreate hook is passed, and the initial state takes no values from the arguments.
     */
    override val store: MviStore<SkipTrainingState, SkipTrainingAction> = StoreFactory.createStoreDelegate(
        viewModel = this@SkipTrainingViewModel,
        initialState = SkipTrainingState(),
        savedStateHandle = savedStateHandle,
    )

}
