package com.example.englishapp.feature.welcome.check.level.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import checklevel.ArgsProvider
import checklevel.StateChangeHandler
import app.args.CheckLevelArg
import app.welcome.state.CheckLevelAction
import app.welcome.state.CheckLevelState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import player.ProgressRepository
import player.ProgressRepositoryImpl
import result.ResultBus
import storage.StoreFactory

@Suppress("UNCHECKED_CAST")
class CheckLevelViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: ResultBus,
    private val onboardingProgressInteractor: OnboardingStepMapper,
    progressRepository: ProgressRepositoryImpl,
) : ViewModel(), StoreOwner<CheckLevelState, CheckLevelAction> {

    /**
     * The field narrows the injected implementation to the ProgressRepository interface, so this
     * class sees only that interface.
     */
    private val progressRepository: ProgressRepository = progressRepository

    /**
     * This must stay above store. Kotlin runs property initializers top to bottom, and store reads
     * lazyArgs.value, so the arguments are resolved during construction.
     */
    private val lazyArgs = lazy(ArgsProvider(savedStateHandle))

    /**
     * The cast throws ClassCastException if the saved arguments are not a CheckLevelArg.
     */
    override val store: MviStore<CheckLevelState, CheckLevelAction> = StoreFactory.createStoreDelegate(
        viewModel = this@CheckLevelViewModel,
        initialState = CheckLevelState((lazyArgs.value as CheckLevelArg).welcomeProgress),
        savedStateHandle = savedStateHandle,
        onCreate = StateChangeHandler(this@CheckLevelViewModel),
    )

}
