/*
 * Backs the bug-type chooser. Its arguments are read lazily from the saved state, their
 * bugReportItems seed the store's initial ChooseBugState, and SendBugReportAction runs as the
 * ready handler. Each screen call starts an orbit intent that builds a collector and invokes it
 * with the intent's scope.
 */
package com.example.englishapp.feature.report.bug.choose.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.StoreOwner
import app.bugreport2.ChooseBugArg
import dispatchers.DispatcherProvider
import bugreport.BugReportLoggerImpl
import bugreport.choose.ChooseBugArgsProvider
import bugreport.choose.ChooseBugEffect
import bugreport.choose.ChooseBugState
import bugreport.choose.SendBugReportAction
import app.bugreport.model.BugReportItem
import bugreport.choose.BackPressedCollector
import bugreport.choose.BugReportClickCollector
import bugreport.choose.SendSelectedBugCollector
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class ChooseBugViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val bugReportUseCase: BugReportLoggerImpl,
    val analyticsService: ResultBus,
) : ViewModel(),
    StoreOwner<ChooseBugState, ChooseBugEffect> {

    /**
     * Must stay above store, because properties initialize in declaration order and store's
     * initial state reads bugChoiceArgs through this lazy. Placed below store, the delegate would
     * still be null at that read, and the read would throw.
     */
    private val bugStateLazy = lazy(ChooseBugArgsProvider(savedStateHandle))
    val bugChoiceArgs: ChooseBugArg by bugStateLazy

    override val store = StoreFactory.create<ChooseBugViewModel, ChooseBugState, ChooseBugEffect>(
        owner = this,
        initialState = ChooseBugState(
            bugReportItems = bugChoiceArgs.bugReportItems,
        ),
        readyHandler = SendBugReportAction(viewModel = this),
    )

    /** The screen's calls: a type picked, continue (the write-report screen), the sheet dismissed. */
    fun onBugReportClick(item: BugReportItem) = intent { BugReportClickCollector(item)(this) }

    fun onContinueClick() = intent { SendSelectedBugCollector(this@ChooseBugViewModel)(this) }

    fun onDismiss() = intent { BackPressedCollector(this@ChooseBugViewModel)(this) }
}
