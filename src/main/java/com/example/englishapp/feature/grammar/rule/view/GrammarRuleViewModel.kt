/*
 * Backs the grammar rule screen. Its store starts with a ViewModelLauncher bound to this view
 * model, and a menu action runs BugReportCoroutine inside an Orbit intent. Both objects reach the
 * rule repository, profile, analytics, router and bug report logger through this view model's
 * public properties.
 */
package com.example.englishapp.feature.grammar.rule.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import bugreport.BugReportLogger
import bugreport.BugReportLoggerImpl
import app.data.DataHolder
import app.grammar.state.GrammarRuleState
import app.grammarrule.BugReportCoroutine
import app.grammarrule.GrammarRuleArgProvider
import app.grammarrule.ViewModelLauncher
import app.mvi.StoreOwner
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class GrammarRuleViewModel(
    savedStateHandle: SavedStateHandle,
    val ruleRepository: DataHolder,
    cacheProfile: ProfileInteractorImpl,
    val analyticsUseCase: Analytics,
    val router: ResultBus,
    reportUseCase: BugReportLoggerImpl,
) : ViewModel(), StoreOwner<GrammarRuleState, Any> {

    val cacheProfileUseCase: ProfileInteractor = cacheProfile
    val reportUseCase: BugReportLogger = reportUseCase

    /**
     * Here the Lazy itself is public rather than a delegated property, so callers read
     * ruleState.value; the provider runs on first access.
     */
    val ruleState = lazy(GrammarRuleArgProvider(savedStateHandle))

    override val store =
        StoreFactory.createStore(this, GrammarRuleState(), savedStateHandle, ViewModelLauncher(this))

    /** The rule screen's menu: a bug report about this rule. */
    fun onBugReportClick() = intent { BugReportCoroutine(this@GrammarRuleViewModel)(this) }
}
