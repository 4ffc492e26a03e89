/*
 * Drives the invite-a-friend screen through a store that starts from a default InviteFriendState
 * and has InviteFriendStateHandler as its ready handler. Each screen action hands this view model
 * to a step object. Share and copy go through collectLatestIn. Navigation is called directly, and
 * close is a suspend call. Retry first clears isError in the state and then runs
 * InviteFriendViewReadyCoroutine inside the same block.
 */
package com.example.englishapp.feature.referral.invite.view

import app.analytics.impl2.AnalyticsTracker
import app.contract3.ContractDataSourceImpl
import app.mvi.StoreOwner
import app.platform.Clipboard
import app.platform.StringResources
import app.referral.invite.InviteEvent
import app.referral.invite.InviteFriendState
import app.referral.invite.InviteFriendStateHandler
import app.referral.invite.InviteFriendViewReadyCoroutine
import app.referral.invite.NavigationClickCoroutine
import app.referral.invite.OnCloseCoroutine
import app.referral.invite.ShareClickCoroutine
import app.referral.invite.CopyCodeCoroutine
import storage.StoreFactory
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import navigation.ResultBus

/**
 * dispatcherProvider is not kept as a property, so the step objects can reach only the val
 * dependencies through the view model.
 */
class InviteFriendViewModel(
    dispatcherProvider: DispatcherProvider,
    val inviteRepository: ContractDataSourceImpl,
    val amountFormatter: AmountFormatter,
    val resourceService: StringResources,
    val inviteUseCase: AnalyticsTracker,
    val analyticsService: ResultBus,
    val clipboardService: Clipboard,
) : ViewModel(),
    StoreOwner<InviteFriendState, InviteEvent> {

    override val store =
        StoreFactory.create(
            owner = this,
            initialState = InviteFriendState(),
            readyHandler = InviteFriendStateHandler(this),
        )

    // The screen's actions, each run by the step of its name.
    fun onShareClick() = collectLatestIn { ShareClickCoroutine(this@InviteFriendViewModel) }

    fun onCopyToClipboard() = collectLatestIn { CopyCodeCoroutine(this@InviteFriendViewModel) }

    /**
     * Not wrapped in collectLatestIn like share and copy; it returns the NavigationClickCoroutine
     * built for this view model.
     */
    fun onNavigationClick() = NavigationClickCoroutine(this)

    /**
     * A suspend function, so it must be called from a coroutine; it returns the OnCloseCoroutine
     * built for this view model.
     */
    suspend fun onClose() = OnCloseCoroutine(this)

    // The error sheet's retry: the sheet hides and the referral data is loaded again.
    fun onRetryClick() = collectLatestIn {
        // isError is reset before the reload starts, so the sheet is already hidden while the load
        // runs. The step is built for this view model and then invoked with the block's receiver.
        reduce { state.copy(isError = false) }
        InviteFriendViewReadyCoroutine(this@InviteFriendViewModel)(this)
    }
}
