/*
 * Holds the MVI store for the test result screen. The store starts from a default ResultTestState
 * and takes no saved state handle. It gets a ResultHandler, built from the view model, as its
 * ready handler, and that handler can read dependencies through the public vals.
 */
package com.example.englishapp.feature.welcome.result.view

import app.analytics.Analytics
import androidx.lifecycle.ViewModel
import navigation.ResultBus
import dispatchers.DispatcherProvider
import javax.inject.Inject
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile2.ProfileUseCase
import app.platform.StringResources
import welcome.result.ResultHandler
import storage.StoreFactory
import app.result.ResultTestState
import app.welcome.MotivationTextPresenter

class ResultTestViewModel @Inject constructor(
     val dispatcherProvider: DispatcherProvider,
     testResultService: ProfileUseCase,
    val resourceService: StringResources,
    progressRepository: MotivationTextPresenter,
    val analyticsUseCase: Analytics,
    val featureFlags: ResultBus
) : ViewModel(),
    StoreOwner<ResultTestState, Any> {

    // Kept under the wider types; the constructor receives the concrete ones
    val testResultService: ProfileUseCase = testResultService
    /**
     * Exposed as welcomeStorage with its concrete type, so code holding the view model reaches the
     * presenter under that name.
     */
    val welcomeStorage: MotivationTextPresenter = progressRepository

    override val store: MviStore<ResultTestState, Any> =
        StoreFactory.create(
            owner = this,
            initialState = ResultTestState(),
            readyHandler = ResultHandler(this)
        )

}
