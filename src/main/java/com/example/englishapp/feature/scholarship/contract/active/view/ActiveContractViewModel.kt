/*
 * Sets up the store for the active-contract screen, seeding its initial state with the value of
 * the token argument saved under "arg_active_contract".
 */
package com.example.englishapp.feature.scholarship.contract.active.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.contract.ActiveContractState
import app.contract.ContractState
import app.mvi.StoreOwner
import storage.StoreFactory
import model.token.TokenArg

class ActiveContractViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), StoreOwner<ActiveContractState, ContractState> {

    /**
     * The store below reads this during construction, so a missing argument makes creating the
     * ViewModel fail with IllegalArgumentException.
     */
    private val argsLazy: Lazy<TokenArg> = lazy {
        requireNotNull(savedStateHandle.get<TokenArg>("arg_active_contract"))
    }

    override val store = StoreFactory.createStore(
        owner = this,
        initialState = ActiveContractState(argsLazy.value.value),
        savedStateHandle = savedStateHandle
    )
}
