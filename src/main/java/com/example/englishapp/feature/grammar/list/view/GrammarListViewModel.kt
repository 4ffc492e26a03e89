/*
 * Gives the grammar list screen a store and its dependencies. Four constructor arguments are kept
 * as properties of a wider declared type, so code reading them through this view model sees only
 * UseCase, GrammarRepository, LocaleManager and ContentUseCase.
 */
package com.example.englishapp.feature.grammar.list.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import content.ContentUseCase
import content.ContentUseCaseImpl
import app.domain.remote.RemoteUseCaseAdapter
import app.domain.remote.UseCase
import app.grammar.list2.AllGrammarListUseCase
import grammar.GrammarRepository
import app.grammar2.GrammarListState
import app.mvi.StoreOwner
import navigation.ResultBus
import storage.StoreFactory
import profile2.LocaleManager
import profile2.ProfileUseCase

class GrammarListViewModel(
    savedStateHandle: SavedStateHandle,
    listRepository: RemoteUseCaseAdapter,
    progressRepository: AllGrammarListUseCase,
    preferences: ProfileUseCase,
    contentUseCase: ContentUseCaseImpl,
    val analyticsUseCase: Analytics,
    val router: ResultBus,
) : ViewModel(), StoreOwner<GrammarListState, Any> {

    /**
     * This is the same object as the parameter; the declaration compiles only because
     * RemoteUseCaseAdapter is a subtype of UseCase.
     */
    val listRepository: UseCase = listRepository
    val progressRepository: GrammarRepository = progressRepository
    val preferences: LocaleManager = preferences
    val contentUseCase: ContentUseCase = contentUseCase

    /**
     * The store is built from a default state with no extra handler, unlike the stores of the
     * other screens here.
     */
    override val store = StoreFactory.createStore(this, GrammarListState(), savedStateHandle)
}
