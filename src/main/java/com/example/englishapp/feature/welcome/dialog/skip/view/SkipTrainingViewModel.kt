/*
 * Runs the skip-training dialog: the store holds a plain SkipTrainingState and has no start
 * handler, so nothing happens until the view calls onSkip or onContinue. Both post Dismiss; only
 * onSkip plays the tap sound and navigates, picking the next screen from the training type in the
 * arguments.
 */
package com.example.englishapp.feature.welcome.dialog.skip.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.navigation.LevelCheckScreen
import app.navigation.ResultTestScreenFactory
import app.welcome.MotivationTextPresenter
import app.welcome.WelcomeStateImpl
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dialog.skiptraining.SkipTrainingArgsProvider
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import skip.training.TrainingType
import skipstate.SkipTrainingAction
import skipstate.SkipTrainingState
import storage.StoreFactory

class SkipTrainingViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsUseCase: Analytics,
    trainingInteractor: WelcomeStateImpl,
    private val navigator: ResultBus,
    private val progressRepository: DialogPlayer
) : ViewModel(), StoreOwner<SkipTrainingState, SkipTrainingAction> {

    /**
     * The field narrows the injected implementation to its interface.
     */
    private val trainingInteractor: MotivationTextPresenter = trainingInteractor

    /**
     * Only onSkip reads lazyArgs, so the arguments are parsed on the first skip rather than at
     * construction.
     */
    private val lazyArgs = lazy(SkipTrainingArgsProvider(savedStateHandle))

    override val store: MviStore<SkipTrainingState, SkipTrainingAction> = StoreFactory.create(
        this,
        SkipTrainingState(),
        savedStateHandle,
    )

    /**
     * Skipping the word training goes on to the level check; skipping the grammar test goes on to
     * the test result.
     */
    fun onSkip() = intent {
        progressRepository.playRecognitionTap()
        val arg = lazyArgs.value
        // As an expression with no else branch, the when must cover every TrainingType, so a new
        // type fails to compile until a destination is added here.
        val next = when (arg.type) {
            TrainingType.Words -> FragmentScreen(fragmentCreator = LevelCheckScreen(arg.welcomeProgressModel))
            TrainingType.Grammar -> FragmentScreen(fragmentCreator = ResultTestScreenFactory)
        }
        // Navigation is requested before Dismiss is posted, so the dialog is closed only after the
        // next screen has been handed to the navigator.
        navigator.navigateTo(next)
        postSideEffect(SkipTrainingAction.Dismiss)
    }

    /**
     * Posts only Dismiss, with no sound and no navigation.
     */
    fun onContinue() = intent {
        postSideEffect(SkipTrainingAction.Dismiss)
    }
}
