/*
 * Drives the story map screen through an MVI store that holds a StoryMapViewState and emits
 * MapAction values. Each user action launches one orbit intent that runs a coroutine object built
 * with this view model, and those objects reach their dependencies through the public properties
 * below. Map locations enter through setLocations, and the icon and cloud bitmaps come from the
 * shared bitmap provider.
 */
package com.example.englishapp.feature.story.map.view

import app.dialogue.analytics.DialogueEventListener
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.story.map.StoryLocationModel
import app.story.map.iconRes
import audio.AudioPlayer
import bitmap.BitmapProvider
import chatbot.ChatBotAccessibility
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import org.jetbrains.annotations.VisibleForTesting
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import storymap.DialogClickCoroutine
import profile2.LocaleManager
import storage.StoreFactory
import storymap.ChatBotClickCoroutine
import storymap.ChatBotClickHandler
import storymap.CloudActionCoroutine
import storymap.FindLocationCoroutine
import storymap.MapAction
import storymap.OnScrollChangeJob
import storymap.setLocations
import storymap.StoryMapViewState
import storymap.usecase.StoryLocationsUseCase

class StoryMapViewModel(
    dispatcherProvider: DispatcherProvider,
    storyLocationRepository: AudioPlayer,
    locationProvider: LocaleManager,
    getStoryLocations: StoryLocationsUseCase,
    dialogueAnalytics: DialogueEventListener,
    storyNavigator: ResultBus,
    storyLocationBitmapCache: BitmapProvider,
    chatBotAccessibility: ChatBotAccessibility,
) : ViewModel(), StoreOwner<StoryMapViewState, MapAction> {

    val storyLocationRepository: AudioPlayer = storyLocationRepository
    /**
     * Returns the same instance held in storyLocationRepository, so the two names are
     * interchangeable.
     */
    val audioPlayer: AudioPlayer get() = storyLocationRepository
    val locationProvider: LocaleManager = locationProvider
    /**
     * Alias of locationProvider, backed by the same LocaleManager.
     */
    val getProfileUseCase: LocaleManager get() = locationProvider
    val getStoryLocationsUseCase = getStoryLocations
    val dialogueAnalytics = dialogueAnalytics
    val storyNavigator = storyNavigator
    val storyLocationBitmapCache = storyLocationBitmapCache
    val chatBotAccessibility = chatBotAccessibility

    /** Cups are shown on the map's dialogs. */
    val cupsEnabledProvider: () -> Boolean = { true }

    /**
     * Declared after the dependency properties, so ChatBotClickHandler receives a view model whose
     * dependencies are already set; the store starts from a default StoryMapViewState.
     */
    override val store: MviStore<StoryMapViewState, MapAction> = StoreFactory.create(
        this,
        StoryMapViewState(),
        ChatBotClickHandler(this),
    )

    @VisibleForTesting
    fun updateLocations(
        completedChapters: Int,
        locationsPerChapter: Int,
        locations: List<*>,
    ) {
        // The cast is unchecked, so a wrong element type fails only when an element is read; the
        // arguments go to setLocations in a different order than this method takes them.
        @Suppress("UNCHECKED_CAST")
        intent { setLocations(locations as List<StoryLocationModel>, completedChapters, this@StoryMapViewModel, locationsPerChapter) }
    }

    fun getBitmap(location: StoryLocationModel): Bitmap = storyLocationBitmapCache.getBitmap(location.location, location.iconRes)

    /**
     * Passes 0 where getBitmap above passes the location's own location value.
     */
    fun getCloudBitmap(): Bitmap = storyLocationBitmapCache.getBitmap(0, R.drawable.story_map_cloud)

    fun onCloudActionClick() = intent(CloudActionCoroutine(this))

    fun onFindCurrentLocationClick() = intent(FindLocationCoroutine(this))

    fun onDialogClick(dialog: StoryDialogModel) = intent(DialogClickCoroutine(this, dialog))

    fun onChatBotClick() = intent(ChatBotClickCoroutine(this))

    /**
     * Unlike the handlers above, the job is built inside the intent block, so it receives that
     * block's receiver rather than this view model.
     */
    fun onMapScrolled() = intent { OnScrollChangeJob(this) }
}
