/*
 * Runs the bug-report writing screen. Text edits, send and retry each go through collectLatestIn
 * with a handler or coroutine, and each one is given this view model to reach support, the
 * screenshot repository, the logger and the router. The screen's argument is read lazily from the
 * SavedStateHandle, so it loads on the first read of uiState. A retry can come from two places:
 * the shared flow collected in init, or onRetryClick.
 */
package com.example.englishapp.feature.grammar.report.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import bugreport.BugReportLogger
import bugreport.BugReportLoggerImpl
import app.bugreport.BugWriteReportArg
import app.bugreport.ui.BugWriteAttachAction
import app.bugreport.ui.BugWriteReportArgLoader
import app.bugreport.ui.BugWriteReportState
import app.bugreport.ui.SendBugReportHandler
import app.bugreport.ui.TextChangedHandler
import app.bugreport.ui.retryBugReportCoroutine
import app.bugreport.ui.retryClickCoroutine
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.ScreenshotRepository
import navigation.ResultBus
import app.support.write.SupportUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import orbit.syntax.collectLatestIn
import storage.StoreFactory

class BugWriteReportViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val support: SupportUseCase,
    val analyticsUseCase: Analytics,
    val fileService: ScreenshotRepository,
    val router: ResultBus,
    reportUseCase: BugReportLoggerImpl,
) : ViewModel(), StoreOwner<BugWriteReportState, BugWriteAttachAction> {

    val reportUseCase: BugReportLogger = reportUseCase

    /**
     * lazy takes the loader as its initializer, so BugWriteReportArgLoader is a function that
     * yields a BugWriteReportArg; it runs once, on first read.
     */
    private val BugWriteModel by lazy(BugWriteReportArgLoader(savedStateHandle))
    val uiState: BugWriteReportArg get() = BugWriteModel

    /**
     * Unlike the other stores here, this one is created without the SavedStateHandle.
     */
    override val store: MviStore<BugWriteReportState, BugWriteAttachAction> =
        StoreFactory.create(this, BugWriteReportState())

    /** The send error sheet's retry emits here; each emission sends the report again. */
    val retryAction = MutableSharedFlow<Any>()

    init {
        // retryAction is declared above this block, so it is already set when the launch, which
        // may start at once, reads it. With no replay, an emission made while nothing collects is
        // lost, and collection lasts as long as viewModelScope.
        viewModelScope.launch { retryAction.collect { retryClickCoroutine(this@BugWriteReportViewModel) } }
    }

    fun onSendClick(text: String) = collectLatestIn { with(SendBugReportHandler(this@BugWriteReportViewModel, text)) { handle() } }

    fun onTextChanged() = collectLatestIn { with(TextChangedHandler()) { handle() } }

    fun onRetryClick() = collectLatestIn { retryBugReportCoroutine(this@BugWriteReportViewModel, this) }

    fun onBackPressed() = router.exit()
}
