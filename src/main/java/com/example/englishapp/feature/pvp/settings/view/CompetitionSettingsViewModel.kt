/*
 * Holds the competition settings screen's state in an Orbit container saved through
 * SavedStateHandle, and turns clicks into state changes, selector side effects or router
 * navigation. Picking a rule takes two steps: a tap only records the dialog's choice, and the set
 * action commits it and closes the selector, while a deposit commits directly. Creation work and
 * the training and start actions are handed to separate classes that receive this view model.
 */
package com.example.englishapp.feature.pvp.settings.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import app.profile.purchase.PurchaseVisibilityChecker
import app.wrapper.ModelHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import info.InfoFetcher
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import pvp.analytics.PvpAnalyticsInteractor
import pvp.competition.settings.ArgumentsGetter
import pvp.competition.settings.CommonCharacterHandler
import profile2.LocaleManager
import profile.usecase.ProfileListUseCase
import repository.stub.NoOpRepository
import navigation.ResultBus
import app.navigation.ChooseProfileScreenFactory
import app.progress.model.LessonItem
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import pvp.competition.settings.CompetitionSettingType
import pvp.competition.settings.TrainingClickCoroutine
import pvp.competition.settings.StartClickCoroutine
import router.DeferredFactory

@HiltViewModel
class CompetitionSettingsViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    val competitionRepository: ModelHolder,
    val preferences: PvpAnalyticsInteractor,
    val userSession: LocaleManager,
    val featureFlags: InfoFetcher,
    val connectivity: ProfileListUseCase,
    private val matchRepository: NoOpRepository,
    val router: ResultBus,
    val visaExpiredDelegate: PurchaseVisibilityChecker
) : ViewModel(), ContainerHost<CompetitionSettingsState, CompetitionSettingsEffect> {

    /**
     * The value is built on first access by the ArgumentsGetter created over the saved-state
     * handle.
     */
    val lazyState = lazy(ArgumentsGetter(savedStateHandle))

    /**
     * Passing savedStateHandle lets Orbit save and restore the screen state, and
     * CommonCharacterHandler receives this view model and runs as the container's onCreate.
     */
    override val container = container(
        initialState = CompetitionSettingsState(),
        savedStateHandle = savedStateHandle,
        onCreate = CommonCharacterHandler(this)
    )

    fun onNavigationClick() = router.exit()

    fun onRulePanelClick() = intent { postSideEffect(CompetitionSettingsEffect.ShowSelector(CompetitionSettingType.Rules)) }

    /**
     * Only the dialog's highlighted rule changes, and selectedRule keeps its value until
     * onRuleSetClick.
     */
    fun onRuleSelectedClick(rule: LessonItem) = intent { reduce { state.copy(dialogSelectedRule = rule) } }

    /**
     * Commits the rule before closing the selector, so the state already holds the new rule when
     * the selector goes away.
     */
    fun onRuleSetClick(rule: LessonItem) = intent {
        reduce { state.copy(selectedRule = rule) }
        postSideEffect(CompetitionSettingsEffect.CloseSelector)
    }

    fun onDepositPanelClick() = intent { postSideEffect(CompetitionSettingsEffect.ShowSelector(CompetitionSettingType.Deposit)) }

    fun onSetDepositClick(deposit: Long) = intent {
        reduce { state.copy(userDeposit = deposit) }
        postSideEffect(CompetitionSettingsEffect.CloseSelector)
    }

    fun onTrainingClick() = intent { TrainingClickCoroutine(this@CompetitionSettingsViewModel)() }

    /**
     * Unlike training, the start action receives this intent's syntax scope as well as the view
     * model.
     */
    fun onStartClick() = intent { StartClickCoroutine(this@CompetitionSettingsViewModel)(this) }

    /** The character section's button: the learner profile list, where another character is chosen. */
    fun onChooseCharacterClick() = router.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 1)))
}
