/*
 * Sets up the welcome content screen: its MVI store starts from a ContentState holding the
 * argument's welcome progress and routes state changes through a StateChangeHandler that receives
 * this ViewModel. The public fields, including contentInteractor seen only through
 * MotivationTextPresenter, are the dependencies that handler can reach through the ViewModel.
 */
package com.example.englishapp.feature.welcome.content.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.ContentState
import app.dialogue.player.DialogPlayer
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.platform.StringResources
import app.repository.WordsRepositoryImpl
import app.ui.fragments.ArgumentContentProvider
import app.ui.fragments.StateChangeHandler
import app.welcome.MotivationTextPresenter
import app.welcome.WelcomeStateImpl
import navigation.ResultBus
import storage.StoreFactory

class ContentViewModel(
    savedStateHandle: SavedStateHandle,
    contentInteractor: WelcomeStateImpl,
    val resourceService: StringResources,
    val analyticsUseCase: Analytics,
    val selectionInteractor: WordsRepositoryImpl,
    val navigator: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    val progressRepository: DialogPlayer,
) : ViewModel(), StoreOwner<ContentState, Any> {

    /**
     * The constructor takes the concrete implementation, but the field is typed by its interface.
     */
    val contentInteractor: MotivationTextPresenter = contentInteractor

    /**
     * Read immediately by the store initializer below, so the lazy wrapper only caches the parsed
     * arguments, and it must be declared before store.
     */
    private val lazyArgs = lazy(ArgumentContentProvider(savedStateHandle))

    /**
     * With Any as the second type argument, the store places no type constraint on its action
     * channel.
     */
    override val store: MviStore<ContentState, Any> = StoreFactory.create(
        this,
        ContentState(
            welcomeProgress = lazyArgs.value.welcomeProgress,
        ),
        savedStateHandle,
        StateChangeHandler(this@ContentViewModel),
    )

}
