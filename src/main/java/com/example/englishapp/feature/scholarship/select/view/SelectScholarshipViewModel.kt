package com.example.englishapp.feature.scholarship.select.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth3.TokenRepository
import bus.ResultBus
import contract.ContractUseCase
import dispatchers.DispatcherProvider
import errors.ErrorParser
import scholarship2.SelectScholarshipUseCase
import mvi.createContainer
import org.orbitmvi.orbit.ContainerHost
import saving.ScholarshipSaveUseCase
import selecting.ScholarshipSelector
import `in`.ContractStateHandler
import `in`.SelectScholarshipArgsProvider
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import app.audio2.TokenHelper

class SelectScholarshipViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    private val scholarshipLoadUseCase: SelectScholarshipUseCase,
    private val scholarshipSelectUseCase: ScholarshipSelector,
    private val scholarshipSaveUseCase: ScholarshipSaveUseCase,
    private val contractUseCase: ContractUseCase,
    private val errorParser: ErrorParser,
    private val analyticsUseCase: Analytics,
    private val tokenHelper: TokenHelper,
    private val tokenUseCase: TokenRepository,
    private val contractRepository: ResultBus
) : ViewModel(),
    ContainerHost<SelectScholarshipState, ContractAction>
{
    /**
     * The args are read from savedStateHandle on first access, which happens while the container
     * below is being built.
     */
    private val args by lazy(SelectScholarshipArgsProvider(savedStateHandle))

    /**
     * ContractStateHandler receives this view model before container is assigned, so it must not
     * read container while being constructed.
     */
    override val container = createContainer<SelectScholarshipState, ContractAction>(
        initialState = SelectScholarshipState(args.scholarshipIndex, true, emptyList(), false, 0, 0, null, false),
        savedState = savedStateHandle,
        coroutineDispatcherProvider = coroutineDispatcherProvider,
        action = ContractStateHandler(this),
    )
}
