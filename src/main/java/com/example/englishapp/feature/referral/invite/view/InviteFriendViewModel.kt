package com.example.englishapp.feature.referral.invite.view

import app.analytics.impl2.AnalyticsTracker
import app.contract3.ContractDataSourceImpl
import app.mvi.StoreOwner
import app.platform.Clipboard
import app.platform.StringResources
import app.referral.invite.InviteEvent
import app.referral.invite.InviteFriendState
import app.referral.invite.InviteFriendStateHandler
import app.text.ViewModelStateFactory
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import bus.ResultBus

/**
 * Store for the invite screen. It starts from a default InviteFriendState.
 */
class InviteFriendViewModel(
    dispatcherProvider: DispatcherProvider,
    private val inviteRepository: ContractDataSourceImpl,
    private val amountFormatter: AmountFormatter,
    private val resourceService: StringResources,
    private val inviteUseCase: AnalyticsTracker,
    private val analyticsService: ResultBus,
    private val clipboardService: Clipboard,
) : ViewModel(),
    StoreOwner<InviteFriendState, InviteEvent> {

    /**
     * InviteFriendStateHandler gets this view model as the view-initializer block. The injected
     * formatter, resources, clipboard and trackers are kept as properties of this instance.
     */
    override val store =
        ViewModelStateFactory.create(
            viewModel = this,
            initialState = InviteFriendState(),
            dispatcherProvider = dispatcherProvider,
            onViewInitializerBlock = InviteFriendStateHandler(this),
        )
}
