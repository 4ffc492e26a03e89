/*
 * Holds the reward screen's store and its content reference. RewardContentInitializer builds the
 * ContentRef lazily from the SavedStateHandle. The store runs OnViewReadyAction with this view
 * model, which gives it analytics, the profile interactor and the content.
 */
package com.example.englishapp.feature.grammar.reward.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.prilevik.PrileVikModel
import app.mvi.StoreOwner
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.reward6.OnViewReadyAction
import rewardactions.RewardContentInitializer
import storage.StoreFactory
import content.parcel.ContentRef
import wordset.reward.WordSetRewardState

class RewardViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsUseCase: Analytics,
    cacheProfileUseCase: ProfileInteractorImpl,
) : ViewModel(), StoreOwner<WordSetRewardState, Any> {

    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    private val rewardState by lazy(RewardContentInitializer(savedStateHandle))
    val getRewardState: ContentRef get() = rewardState

    override val store = StoreFactory.createStore(this, WordSetRewardState(), savedStateHandle,
        OnViewReadyAction(this)
    )

    companion object {
        // This extension property is declared in the companion, so it is in scope only inside the
        // class or where the companion's members are imported. Reading it loads the ContentRef if
        // that has not yet happened.
        @JvmStatic
        val RewardViewModel.getRewardProfile: PrileVikModel get() = getRewardState.model
    }
}
