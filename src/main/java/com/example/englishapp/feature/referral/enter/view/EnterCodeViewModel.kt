/*
 * Holds the referral code entry screen's store, which starts from a default EnterCodeState and has
 * a ScreenViewLogger built for this view model as its ready handler. The view model defines no
 * screen actions of its own.
 */
package com.example.englishapp.feature.referral.enter.view

import app.analytics.impl2.AnalyticsTracker
import app.contract3.ContractRepositoryImpl
import app.mvi.StoreOwner
import app.referral.enter.EnterCodeState
import app.referral.enter.ScreenViewLogger
import storage.StoreFactory
import androidx.lifecycle.ViewModel
import com.example.englishapp.feature.referral.data.model.response.ActivateCodeResponse
import dispatchers.DispatcherProvider
import navigation.ResultBus

/**
 * dispatcherProvider is a plain constructor parameter, not a property, so nothing outside the
 * constructor can reach it.
 */
class EnterCodeViewModel(
    dispatcherProvider: DispatcherProvider,
    val referralRepository: ContractRepositoryImpl,
    val referralUseCase: AnalyticsTracker,
    val referralStateProvider: ResultBus,
) : ViewModel(),
    StoreOwner<EnterCodeState, ActivateCodeResponse> {

    override val store =
        StoreFactory.create(
            owner = this,
            initialState = EnterCodeState(),
            readyHandler = ScreenViewLogger(this),
        )
}
