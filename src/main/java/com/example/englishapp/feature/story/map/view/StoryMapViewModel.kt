package com.example.englishapp.feature.story.map.view

import app.dialogue.analytics.DialogueEventListener
import androidx.lifecycle.ViewModel
import bitmap.BitmapProvider
import chatbot.ChatBotAccessibility
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import mvisyntax.collectLatestIn
import navigation.ResultBus
import org.jetbrains.annotations.VisibleForTesting
import profile2.LocaleManager
import profile.LocaleProvider
import storylocation.DefaultStoryLocationRepository
import storylocation.StoryLocationRepository
import storymap.ChatBotClickHandler
import storymap.MapAction
import storymap.SetLocationsContinuation
import storymap.StoryMapViewState
import storymap.usecase.StoryLocationsUseCase
import viewmodel.createStore

class StoryMapViewModel(
    dispatcherProvider: DispatcherProvider,
    storyLocationRepository: DefaultStoryLocationRepository,
    locationProvider: LocaleManager,
    getStoryLocations: StoryLocationsUseCase,
    dialogueAnalytics: DialogueEventListener,
    storyNavigator: ResultBus,
    storyLocationBitmapCache: BitmapProvider,
    chatBotAccessibility: ChatBotAccessibility,
) : ViewModel(), StoreOwner<StoryMapViewState, MapAction> {

    /**
     * Held under the StoryLocationRepository interface type, so the rest of this class only
     * reaches members that interface declares.
     */
    private val storyLocationRepository: StoryLocationRepository = storyLocationRepository
    /**
     * LocaleManager is accepted but kept as LocaleProvider, limiting this class to that narrower
     * type.
     */
    private val locationProvider: LocaleProvider = locationProvider
    private val getStoryLocationsUseCase = getStoryLocations
    private val dialogueAnalytics = dialogueAnalytics
    private val storyNavigator = storyNavigator
    private val storyLocationBitmapCache = storyLocationBitmapCache
    private val chatBotAccessibility = chatBotAccessibility

    /**
     * The store starts from StoryMapViewState(0) and receives ChatBotClickHandler built with this
     * ViewModel.
     */
    override val store: MviStore<StoryMapViewState, MapAction> = createStore(
        initialState = StoryMapViewState(0),
        dispatcherProvider = dispatcherProvider,
        ChatBotClickHandler(this),
    )

    /**
     * Exposed for tests. locations is untyped (List<*>), so element types are not checked here.
     */
    @VisibleForTesting
    fun updateLocations(
        completedChapters: Int,
        locationsPerChapter: Int,
        locations: List<*>,
    ) {
        // Runs SetLocationsContinuation in this ViewModel's scope with the given locations and
        // chapter counts.
        collectLatestIn(
            this,
            SetLocationsContinuation(
                locations,
                completedChapters,
                this,
                locationsPerChapter,
                null,
            )
        )
    }
}
