/*
 * Holds the welcome-dialog state in an MVI store and reacts to its one button. The store is built
 * by StoreFactory with this owner, an empty WelcomeScholarshipState and the SavedStateHandle. A
 * click runs an intent that first updates the session repository and then emits a dismiss effect
 * for the screen to act on.
 */
package com.example.englishapp.feature.scholarship.welcome.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import com.example.englishapp.feature.scholarship.welcome.business.WelcomeScholarshipEvent as WelcomeScholarshipEffect
import com.example.englishapp.feature.scholarship.welcome.business.WelcomeScholarshipState
import app.session.SessionRepository
import app.session.SessionWrapper
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import storage.StoreFactory

internal class WelcomeScholarshipViewModel(
    savedStateHandle: SavedStateHandle,
    repository: SessionWrapper,
) : ViewModel(), StoreOwner<WelcomeScholarshipState, WelcomeScholarshipEffect> {
    /**
     * The constructor's SessionWrapper is kept under its SessionRepository type, and applyWelcome
     * is called through that type.
     */
    private val repository: SessionRepository = repository

    /**
     * The store's side-effect type is the business layer's WelcomeScholarshipEvent, used here
     * under the import alias WelcomeScholarshipEffect.
     */
    override val store: MviStore<WelcomeScholarshipState, WelcomeScholarshipEffect> = StoreFactory.createStore(
        owner = this,
        initialState = WelcomeScholarshipState(),
        savedStateHandle = savedStateHandle
    )

    /** The learner took note: the welcome is not shown again, and the dialog closes. */
    fun onActionClicked() = intent {
        repository.applyWelcome()
        // Posted only after applyWelcome returns, so the dialog does not close if that call
        // throws.
        postSideEffect(WelcomeScholarshipEffect.DISMISS)
    }
}
