package com.example.englishapp.feature.support.view.contact

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.contactus.ContactUsState
import app.contactus2.ContactUsItem
import app.navigation.InfoScreen
import app.navigation.WriteMessageScreenFactory
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import app.platform.StringResources
import navigation.ResultBus
import router.DeferredFactory
import storage.StoreFactory

class ContactUsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val analyticsUseCase: Analytics,
    private val resourceService: StringResources,
    private val sessionProvider: ResultBus,
) : ViewModel(), StoreOwner<ContactUsState, Nothing> {

    /**
     * The store starts with the default topics and logs the support_contact screen view from
     * onCreate.
     */
    override val store = StoreFactory.create<ContactUsViewModel, ContactUsState, Nothing>(
        this,
        ContactUsState(),
        readyHandler = {
            analyticsUseCase.logScreen("support_contact")
        }
    )

    fun onNavigationClick() = sessionProvider.exit()

    /** The banner leads to the FAQ. */
    fun onBannerClick() = sessionProvider.navigateTo(DeferredFactory.create(clearContainer = false, creator = InfoScreen))

    /** A topic opens the message form, with the topic's title as the message's subject. */
    fun onItemClick(item: ContactUsItem) = sessionProvider.navigateTo(
        DeferredFactory.create(clearContainer = false, creator = WriteMessageScreenFactory(resourceService.getString(item.title), item.type))
    )
}
