/*
 * Holds the state for the SolroVel explanation screen: it is built from the saved state, the
 * dispatchers, a result bus, analytics and a profile cache. It acts as the StoreOwner of an MVI
 * store that starts from an empty SolroVelViewState.
 */
package com.example.englishapp.feature.grammar.explain.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.ExerciseAnalytics
import navigation.ResultBus
import dispatchers.DispatcherProvider
import solrovel.SolroVelArgs
import solrovel.SolroVelViewState
import solrovel.ViewReadyTrigger
import grammar.GrammarExplanation
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import storage.StoreFactory

class SolroVelViewModel(
	savedStateHandle: SavedStateHandle,
	dispatcherProvider: DispatcherProvider,
	val repository: ResultBus,
	val tracker: ExerciseAnalytics,
	cacheProfile: ProfileInteractorImpl,
) : ViewModel(), StoreOwner<SolroVelViewState, Any> {

	/**
	 * The concrete cache is held only through the ProfileInteractor interface.
	 */
	val profileRepository: ProfileInteractor = cacheProfile

	// Resolved from the saved state on first access
	val uiState: GrammarExplanation by lazy(SolroVelArgs(savedStateHandle))
	/**
	 * Declared last, so the properties above are already assigned by the time the factory receives
	 * this as owner and as the ViewReadyTrigger target. The lazy uiState is still unread at that
	 * point.
	 */
	override val store: MviStore<SolroVelViewState, Any> = StoreFactory.create(
		owner = this,
		initialState = SolroVelViewState(),
		readyHandler = ViewReadyTrigger(this)
	)
}
