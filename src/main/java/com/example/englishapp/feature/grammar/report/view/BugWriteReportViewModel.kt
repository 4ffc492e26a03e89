package com.example.englishapp.feature.grammar.report.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import bugreport.BugReportLogger
import bugreport.BugReportLoggerImpl
import app.bugreport.BugWriteReportArg
import app.bugreport.ui.BugWriteAttachAction
import app.bugreport.ui.BugWriteReportArgLoader
import app.bugreport.ui.BugWriteReportState
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.ScreenshotRepository
import result.ResultBus
import app.support.write.SupportUseCase
import app.text.ViewModelStateFactory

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
     * The loader runs on the first read of uiState, not at construction. Later reads reuse the
     * cached result, and the default lazy mode synchronizes that first read.
     */
    private val BugWriteModel by lazy(BugWriteReportArgLoader(savedStateHandle))
    val uiState: BugWriteReportArg get() = BugWriteModel

    /**
     * This store gets the dispatcher provider but not savedStateHandle.
     */
    override val store: MviStore<BugWriteReportState, BugWriteAttachAction> =
        ViewModelStateFactory.createStore(this, BugWriteReportState(), dispatcherProvider)
}
