package com.example.englishapp.feature.welcome.content.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.fragments.ArgumentContentProvider
import content.ContentStateChangeHandler
import app.welcome.arg.ContentArg
import app.content.ContentState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.platform.StringResources
import player.ProgressRepository
import player.ProgressRepositoryImpl
import result.ResultBus
import storage.StoreFactory
import welcome.WelcomeState
import app.welcome.WelcomeStateImpl
import app.repository.WordRepository
import app.repository.WordRepositoryImpl

@Suppress("UNCHECKED_CAST")
class ContentViewModel(
    savedStateHandle: SavedStateHandle,
    contentInteractor: WelcomeStateImpl,
    private val resourceService: StringResources,
    private val analyticsUseCase: Analytics,
    selectionInteractor: WordRepositoryImpl,
    private val navigator: ResultBus,
    private val onboardingProgressInteractor: OnboardingStepMapper,
    progressRepository: ProgressRepositoryImpl,
) : ViewModel(), StoreOwner<ContentState, Any> {

    /**
     * The constructor takes concrete implementations, but these fields are typed by their
     * interfaces. This class therefore sees only WelcomeState, WordRepository and
     * ProgressRepository.
     */
    private val contentInteractor: WelcomeState = contentInteractor

    private val selectionInteractor: WordRepository = selectionInteractor

    private val progressRepository: ProgressRepository = progressRepository

    /**
     * This must precede store, whose initializer reads lazyArgs.value and so resolves the
     * arguments while the view model is constructed.
     */
    private val lazyArgs = lazy(ArgumentContentProvider(savedStateHandle))

    /**
     * The cast throws ClassCastException if the saved arguments are not a ContentArg.
     */
    override val store: MviStore<ContentState, Any> = StoreFactory.createStoreDelegate(
        viewModel = this@ContentViewModel,
        initialState = ContentState(
            welcomeProgress = (lazyArgs.value as ContentArg).welcomeProgress,
        ),
        savedStateHandle = savedStateHandle,
        onCreate = ContentStateChangeHandler(this@ContentViewModel),
    )

}
