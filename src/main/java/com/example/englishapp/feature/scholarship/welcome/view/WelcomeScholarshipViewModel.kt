package com.example.englishapp.feature.scholarship.welcome.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.scholarship.WelcomeScholarshipEffect
import app.scholarship.WelcomeScholarshipState
import app.session.SessionRepository
import app.session.SessionWrapper
import app.storage.StoreFactory

internal class WelcomeScholarshipViewModel(
    savedStateHandle: SavedStateHandle,
    repository: SessionWrapper,
) : ViewModel(), StoreOwner<WelcomeScholarshipState, WelcomeScholarshipEffect> {
    /**
     * The SessionWrapper passed in is kept only through its SessionRepository type.
     */
    private val repository: SessionRepository = repository

    /**
     * The store is scoped to this ViewModel and given the saved-state handle, with a default
     * WelcomeScholarshipState as its initial value.
     */
    override val store: MviStore<WelcomeScholarshipState, WelcomeScholarshipEffect> = StoreFactory.create(
        scope = this,
        initialValue = WelcomeScholarshipState(),
        savedStateHandle = savedStateHandle
    )
}
