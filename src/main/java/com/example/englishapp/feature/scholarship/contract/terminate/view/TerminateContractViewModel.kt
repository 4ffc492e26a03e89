/*
 * Builds the store for the terminate-contract screen from an NftArg obtained through
 * TerminateArgumentProvider, using the argument's uri as the initial state. The wallet data source
 * arrives as the concrete class but is exposed only through its interface type.
 */
package com.example.englishapp.feature.scholarship.contract.terminate.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.StoreOwner
import storage.StoreFactory
import app.terminate.ContractState
import app.terminate.TerminateContractState
import app.nft.NftArg
import app.scholarship.terminate.TerminateArgumentProvider
import app.wallet.source.WalletDataSource
import app.wallet.source.WalletDataSourceImpl

class TerminateContractViewModel(
    savedStateHandle: SavedStateHandle,
    repository: WalletDataSourceImpl
) : ViewModel(), StoreOwner<TerminateContractState, ContractState> {

    val repository: WalletDataSource = repository

    /**
     * The provider object serves as the lazy initializer, and the store below forces it during
     * construction.
     */
    val argsLazy: Lazy<NftArg> = lazy(TerminateArgumentProvider(savedStateHandle))

    override val store = StoreFactory.createStore(
        owner = this,
        initialState = TerminateContractState(argsLazy.value.uri),
        savedStateHandle = savedStateHandle
    )
}
