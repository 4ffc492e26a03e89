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
import profile.usecase.ProfileRepository
import repository.stub.NoOpRepository
import ux.ResultBus

/**
 * Settings screen state lives in an Orbit container that can be restored through savedStateHandle.
 */
@HiltViewModel
class CompetitionSettingsViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val competitionRepository: ModelHolder,
    private val preferences: PvpAnalyticsInteractor,
    private val userSession: LocaleManager,
    private val featureFlags: InfoFetcher,
    private val connectivity: ProfileRepository,
    private val matchRepository: NoOpRepository,
    private val router: ResultBus,
    private val visaExpiredViewDelegate: PurchaseVisibilityChecker
) : ViewModel(), ContainerHost<CompetitionSettingsState, CompetitionSettingsEffect> {

    /**
     * Built from savedStateHandle on first read, not when the view model is constructed.
     */
    private val args by lazy(ArgumentsGetter(savedStateHandle))

    /**
     * Orbit keeps state in savedStateHandle. CommonCharacterHandler runs as onCreate when the
     * container is first created, not when its state is restored.
     */
    override val container = container(
        initialState = CompetitionSettingsState(),
        savedStateHandle = savedStateHandle,
        onCreate = CommonCharacterHandler(this)
    )
}
