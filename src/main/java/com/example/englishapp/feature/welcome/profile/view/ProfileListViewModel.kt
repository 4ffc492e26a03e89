/*
 * Holds the MVI store for the profile list screen and routes each user action to a separate action
 * object or top-level action function. Most entry points open an Orbit intent and pass its syntax
 * scope down, so their work happens in that intent. onViewCreated and onCreateFreeProfile instead
 * call their action objects directly. Action objects built from the view model reach the
 * repositories, token helpers, analytics and router through its public vals, and
 * handleSelectedProfile lets such code run the selected-profile step inside an intent it already
 * has.
 */
package com.example.englishapp.feature.welcome.profile.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth3.TokenRepository
import navigation.ResultBus
import profile.actions.ChooseProfileArgument
import dispatchers.DispatcherProvider
import repository2.RepositoryHolder
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.profile.visa.ProfileVisa
import com.example.englishapp.model.data.ProfileResponse
import org.orbitmvi.orbit.syntax.simple.intent
import profile.ProfileInteractor
import profile.actions.ControlProfileAction
import profile.actions.ScholarshipClickAction
import profile.actions.CreateFreeProfileAction
import profile.actions.HandleSelectedAction
import profile.actions.TerminateContractAction
import profile.actions.ViewCreatedAction
import profile.actions.getProfileList
import profile.actions.onBackPressed
import profile.actions.onChooseExistProfile
import profile.actions.onChooseProfile
import profile.state.ProfileAction
import profile.state.ProfileListState
import profile2.ProfileUseCase
import profile.usecase.ClearCacheCoroutine
import profile.usecase.ProfileListUseCase
import app.data.stand.StandAccess
import storage.StoreFactory
import app.audio2.TokenHelper

/**
 * Owns the store for the profile list screen.
 */
class ProfileListViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val tokenHelper: TokenHelper,
    val profileService: ProfileUseCase,
    val tokenRepository: TokenRepository,
    val profileSettings: ProfileListUseCase,
    val cacheProfileUseCase: ProfileInteractor,
    val progressTracker: ProfileVisa,
    val analyticsUseCase: Analytics,
    val notificationHelper: RepositoryHolder,
    val loggerHelper: StandAccess,
    val router: ResultBus
) : ViewModel(),
    StoreOwner<ProfileListState, ProfileAction> {

    // Screen arguments are read from the saved state on first access
    val lazyProfile by lazy(ChooseProfileArgument(savedStateHandle))
    /**
     * Starts from the default ProfileListState, and unlike the other welcome screens no handler is
     * given to the factory.
     */
    override val store: MviStore<ProfileListState, ProfileAction> = StoreFactory.create(
        owner = this,
        initialState = ProfileListState(),
        stateHandle = savedStateHandle,
    )

    fun onViewCreated() = ViewCreatedAction(this).onViewCreated()

    // Reloaded from the backend, not the cache: a terminated contract's character leaves the list
    fun refresh() = intent { ClearCacheCoroutine(profileSettings)(); getProfileList(this) }

    /**
     * The one-argument call resolves to the imported profile.actions function, because this member
     * takes no arguments, so it does not recurse.
     */
    fun onBackPressed() = intent { onBackPressed(this) }

    /**
     * Resolves to the imported function of the same name in the same way as onBackPressed.
     */
    fun onChooseExistProfile() = intent { onChooseExistProfile(this) }

    fun onControlProfile() = intent { ControlProfileAction(this@ProfileListViewModel).onControlProfile(this) }

    fun onCreateFreeProfile() = CreateFreeProfileAction(this).onCreateFreeProfile()

    // An account without profiles starts a free one.
    fun createFreeProfile(scope: org.orbitmvi.orbit.syntax.simple.SimpleSyntax<ProfileListState, ProfileAction>) = onCreateFreeProfile()

    fun onChooseProfile(response: ProfileResponse) = intent { onChooseProfile(this, response) }

    /**
     * The action is built from the response alone and reaches screen state only through the intent
     * scope it is given.
     */
    fun onTerminateContract(response: ProfileResponse) = intent { TerminateContractAction(response).onTerminateContract(this) }

    fun onScholarshipClick() = intent { ScholarshipClickAction(this@ProfileListViewModel).onScholarshipClick(this) }

    /**
     * Suspends in the caller's scope instead of opening a new intent, so the selection runs as
     * part of whatever intent called it.
     */
    suspend fun handleSelectedProfile(scope: org.orbitmvi.orbit.syntax.simple.SimpleSyntax<ProfileListState, ProfileAction>, response: ProfileResponse) =
        HandleSelectedAction(this, response).onHandleSelected(scope)
}
