package com.example.englishapp.feature.report.bug.choose.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.StoreOwner
import app.text.ViewModelStateFactory
import app.bugreport2.ChooseBugArg
import dispatchers.DispatcherProvider
import bugreport.BugReportLoggerImpl
import bugreport.choose.ChooseBugArgsProvider
import bugreport.choose.ChooseBugEffect
import bugreport.choose.ChooseBugState
import bugreport.choose.SendBugReportAction
import bus.ResultBus

class ChooseBugViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val bugReportUseCase: BugReportLoggerImpl,
    private val analyticsService: ResultBus,
) : ViewModel(),
    StoreOwner<ChooseBugState, ChooseBugEffect> {

    /**
     * Arguments are read from the saved state through ChooseBugArgsProvider. The first read
     * happens while the store's initial state is built below.
     */
    private val bugStateLazy = lazy(ChooseBugArgsProvider(savedStateHandle))
    val bugChoiceArgs: ChooseBugArg by bugStateLazy

    /**
     * Must stay declared after bugStateLazy. Property initializers run top to bottom, so reading
     * bugChoiceArgs before the lazy exists would fail.
     */
    override val store = ViewModelStateFactory.create(
        viewModel = this,
        initialState = ChooseBugState(
            bugReportItems = bugChoiceArgs.bugReportItems,
        ),
        dispatcherProvider = dispatcherProvider,
        onViewInitializerBlock = SendBugReportAction(viewModel = this),
    )
}
