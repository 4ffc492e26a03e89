/*
 * Backs a grammar-test bottom sheet whose only action is the continue button, which emits Unit on
 * the shared GrammarEventBus. The store is created with an EmptyParcelable state and the
 * saved-state handle.
 */
package com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import yf.GrammarEventBus
import app.mvi.StoreOwner
import app.grammar.rules.EmptyParcelable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import storage.StoreFactory

class RuleViewModel(
    savedStateHandle: SavedStateHandle,
    val grammarEventBus: GrammarEventBus
) : ViewModel(), StoreOwner<EmptyParcelable, Any> {
    override val store = StoreFactory.createStore(this, EmptyParcelable(), savedStateHandle)

    /** The sheet's continue button: tells the grammar test to close the sheet. */
    fun onContinueClicked() {
        // emit is a suspending call, so it is launched in viewModelScope, which cancels it when
        // the ViewModel is cleared.
        viewModelScope.launch { grammarEventBus.resultFlow.emit(Unit) }
    }
}
