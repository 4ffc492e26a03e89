package com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import yf.GrammarEventBus
import app.mvi.StoreOwner
import app.grammar.rules.EmptyParcelable
import storage.createStore

class RuleViewModel(
    savedStateHandle: SavedStateHandle,
    val grammarEventBus: GrammarEventBus
) : ViewModel(), StoreOwner<EmptyParcelable, Any> {
    /**
     * State carries no data: the store starts from EmptyParcelable and is built with
     * savedStateHandle.
     */
    override val store = createStore(EmptyParcelable(), savedStateHandle)
}
