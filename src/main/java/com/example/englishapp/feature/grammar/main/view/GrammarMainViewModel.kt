/*
 * Drives the grammar hub screen. Its store is built with a ModeChangeHandler bound to this view
 * model, and each click method hands this view model to a coroutine object. Those objects reach
 * the repositories, analytics and router through its public properties. Every method except
 * onCustomizeClick runs inside an Orbit intent on the store.
 */
package com.example.englishapp.feature.grammar.main.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.grammar.GrammarMainState
import app.grammar.list2.AllGrammarListUseCase
import grammar.GrammarRepository
import holder.ClientHolder
import info.InfoFetcher
import app.mvi.StoreOwner
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import grammar.main.coroutines.ModeChangeHandler
import grammar.main.coroutines.OnShowedCoroutine
import grammar.main.coroutines.TrainingClickCoroutine
import grammar.main.coroutines.competitionClick

class GrammarMainViewModel(
    savedStateHandle: SavedStateHandle,
    mainRepository: AllGrammarListUseCase,
    val progressRepository: ClientHolder,
    val preferences: InfoFetcher,
    val analyticsUseCase: Analytics,
    val router: ResultBus,
) : ViewModel(), StoreOwner<GrammarMainState, Any> {

    /**
     * Exposes the AllGrammarListUseCase argument under the GrammarRepository type.
     */
    val mainRepository: GrammarRepository = mainRepository

    override val store = StoreFactory.createStore(this, GrammarMainState(), savedStateHandle,
        ModeChangeHandler(this)
    )

    /** Each time the tab is shown: the players online and the competition's limits. */
    fun refresh() = intent { OnShowedCoroutine(this@GrammarMainViewModel)(this) }

    /**
     * Unlike refresh, the coroutine is invoked with no arguments, so it is not handed the intent's
     * syntax scope.
     */
    fun onTrainingClick() = intent { TrainingClickCoroutine(this@GrammarMainViewModel)() }

    fun onCompetitionClick() = intent { competitionClick(this@GrammarMainViewModel) }

    // The hub's layout takes this callback but shows nothing that calls it.
    fun onCustomizeClick() = Unit
}
