package com.example.englishapp.feature.support.view.contact

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.contactus.ContactUsState
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import app.platform.StringResources
import result.ResultBus
import text.createStore

class ContactUsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val analyticsUseCase: Analytics,
    private val resourceService: StringResources,
    private val sessionProvider: ResultBus,
) : ViewModel(), StoreOwner<ContactUsState, Nothing> {

    /**
     * The store starts with a null state field and logs the support_contact screen view from
     * onCreate.
     */
    override val state = createStore(
        ContactUsState(null),
        dispatcherProvider,
        onCreate = {
            analyticsUseCase.logScreen("support_contact")
        }
    )
}
