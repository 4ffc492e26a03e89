/*
 * Holds the scholarship selection screen's Orbit container and exposes three screen events as
 * intents. Each public method starts an intent that builds a coroutine object with this view model
 * and invokes it with the intent's syntax scope. For profile clicks, the tapped item is also
 * passed in. The dependencies are public vals, so anything holding the view model can read them.
 */
package com.example.englishapp.feature.scholarship.select.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth3.TokenRepository
import navigation.ResultBus
import scholarship3.ScholarshipRewardFormatter as ContractUseCase
import dispatchers.DispatcherProvider
import errors.ErrorParser
import scholarship2.SelectScholarshipUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container as createContainer
import saving.ScholarshipSaveUseCase
import selecting.ScholarshipSelector
import `in`.ContractStateHandler
import `in`.OnBackPressedCoroutine
import `in`.OnProfileClickedCoroutine
import `in`.OnViewReadyCoroutine
import app.item.Item
import `in`.SelectScholarshipArgsProvider
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import app.audio2.TokenHelper

class SelectScholarshipViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    val scholarshipLoadUseCase: SelectScholarshipUseCase,
    val scholarshipSelectUseCase: ScholarshipSelector,
    val scholarshipSaveUseCase: ScholarshipSaveUseCase,
    val contractUseCase: ContractUseCase,
    val errorParser: ErrorParser,
    val analyticsUseCase: Analytics,
    val tokenHelper: TokenHelper,
    val tokenUseCase: TokenRepository,
    val contractRepository: ResultBus
) : ViewModel(),
    ContainerHost<SelectScholarshipState, ContractAction>
{
    /**
     * Keep this above container: the container initializer reads args during construction, and the
     * delegate would not yet be set if declared below it.
     */
    val stateLazy = lazy(SelectScholarshipArgsProvider(savedStateHandle))
    private val args by stateLazy

    override val container = createContainer<SelectScholarshipViewModel, SelectScholarshipState, ContractAction>(
        initialState = SelectScholarshipState(args.isScholarshipReady, true, emptyList(), false, 0, 0, null, false),
        savedStateHandle = savedStateHandle,
        onCreate = ContractStateHandler(this),
    )

    fun loadScholarships() = intent { OnViewReadyCoroutine(this@SelectScholarshipViewModel)(this) }

    /**
     * The tapped item is fixed when the intent starts, so later list changes do not alter which
     * item is handled.
     */
    fun onProfileClicked(item: Item.ActiveItem) = intent { OnProfileClickedCoroutine(this@SelectScholarshipViewModel, item)(this) }

    fun onBackClicked() = intent { OnBackPressedCoroutine(this@SelectScholarshipViewModel)(this) }
}
