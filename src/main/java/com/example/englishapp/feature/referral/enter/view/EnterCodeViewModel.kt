package com.example.englishapp.feature.referral.enter.view

import app.analytics.impl2.AnalyticsTracker
import app.contract3.ContractRepositoryImpl
import app.mvi.StoreOwner
import app.referral.enter.EnterCodeState
import app.referral.enter.ScreenViewLogger
import app.text.ViewModelStateFactory
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import bus.ResultBus

/**
 * Store starts from a default EnterCodeState. ScreenViewLogger receives this view model and runs
 * as the block invoked when the view initializes.
 */
class EnterCodeViewModel(
    dispatcherProvider: DispatcherProvider,
    private val referralRepository: ContractRepositoryImpl,
    private val referralUseCase: AnalyticsTracker,
    private val referralStateProvider: ResultBus,
) : ViewModel(),
    StoreOwner<EnterCodeState, EnterCodeActionTest> {

    /**
     * Built once per view model instance. The injected repository, tracker and bus are held here
     * for the store's handlers.
     */
    override val store =
        ViewModelStateFactory.create(
            viewModel = this,
            initialState = EnterCodeState(),
            dispatcherProvider = dispatcherProvider,
            onViewInitializerBlock = ScreenViewLogger(this),
        )
}
