/*
 * Drives the ready-scholarship screen through an Orbit container whose state type is ReadyAction,
 * starting from a default instance and tied to the SavedStateHandle. The container's onCreate hook
 * routes into logScholarshipPopup, which runs ScholarshipPopupLogAction inside an intent and hands
 * it this view model. Side effects are typed only as Any.
 */
package com.example.englishapp.feature.scholarship.ready.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.ResultBus
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ready.ReadyAction
import app.scholarship.ScholarshipPopupLogAction

class ReadyScholarshipViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsUseCase: Analytics,
    resultBus: ResultBus
) : ViewModel(),
    ContainerHost<ReadyAction, Any> {

    override val container = container(
        initialState = ReadyAction(),
        savedStateHandle = savedStateHandle,
        onCreate = { logScholarshipPopup() }
    )

    // Reports the shown popup to analytics once the container is created.
    private fun logScholarshipPopup() {
        intent {
            ScholarshipPopupLogAction(this@ReadyScholarshipViewModel)()
        }
    }
}
