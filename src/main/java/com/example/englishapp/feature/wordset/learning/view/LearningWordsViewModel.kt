/*
 * Backs the word-learning card screen: each public handler wraps one step in an intent on the
 * store, either by calling a top-level step function with this ViewModel or by handing an
 * AppAction to run. The store is built at construction from a default LearningWordsState, and its
 * onCreate handler also receives this ViewModel, so steps and actions reach the injected
 * dependencies through its public properties. The word-list argument is decoded lazily from the
 * SavedStateHandle. buildCommonContent turns the current card and the user's profile into the
 * multi-line text of a word bug report.
 */
package com.example.englishapp.feature.wordset.learning.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.SpeechPlayer
import navigation.ResultBus
import app.command.CommandHolder
import dispatchers.DispatcherProvider
import wrapper.ItemWrapper
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractorImpl
import app.ui.feedback.AppAction
import app.ui.feedback.BugReportAction
import app.ui.feedback.ArgumentsProvider
import app.ui.feedback.CardAppearedAction
import app.ui.feedback.CardSwipedKnownAction
import app.ui.feedback.CardSwipedUnknownAction
import app.ui.feedback.LearningWordsEffect
import app.ui.feedback.uncompleteWordClicked
import app.ui.feedback.unstartWordClicked
import app.ui.feedback.viewReady
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import app.ui.feedback.ModelStateHandler
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.first
import learning2.LearningWordsState
import learning3.WordListArg
import orbit.syntax.StoreScope
import welnorex.WordApiHolder
import welnorex.WordUploader

class LearningWordsViewModel(
    savedStateHandle   : SavedStateHandle,
    val dispatcherProvider: DispatcherProvider,
    val repository        : WordApiHolder,
           val cacheProfile     : ProfileInteractorImpl,
      val sessionRepository : WordUploader,
      val statsRepository : CommandHolder,
      val  wordsProvider : ItemWrapper,
      val dataProvider  :ResultBus,
      val resourceProvider : SpeechPlayer,
) : ViewModel(), StoreOwner<LearningWordsState, Any> {


    /**
     * Decoded from the SavedStateHandle on first access rather than at construction; its title
     * fills two report lines.
     */
    val state: WordListArg  by  lazy { ArgumentsProvider(savedStateHandle)() }
    var pendingCount: Int = 0
    suspend fun buildCommonContent(
        scope : StoreScope<*, *>
    ): String {

        // elementAtOrNull gives null when currentIndex is negative or past the end of wordList,
        // and each word field below then prints as the text null instead of throwing.
        val wordInfo = (scope.state as LearningWordsState).wordList.elementAtOrNull((scope.state as LearningWordsState).currentIndex)
        // Suspends until the profile flow emits once and keeps only that first value; if the flow
        // completes without emitting, first throws NoSuchElementException.
        val profileInfo: ProfileModel = cacheProfile.createFlow(false).first()
        val dt = mutableListOf<String>()
        // Build the content for the error report
        return dt.apply {
            add("Theme: Word, ${state.title}")
            add("Type of error selected by the user: type.event")
            add("Wordset: ${state.title}")
            add("Word Id: ${wordInfo?.id}")
            add("Word (en): ${wordInfo?.targetWord}")
            add("Native Language: ${profileInfo.nativeLanguage.title}")
            add("Word (native): ${wordInfo?.nativeWord}")
            add("Image Link: ${wordInfo?.pictures?.firstOrNull()?.url}")
            add("Audio link: ${wordInfo?.audio}")

            add("")
            add("Login: ${profileInfo.login}")
            add("Client: Android")
            add("Device: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
            add("OS: ${android.os.Build.VERSION.RELEASE}")
            add("Vocabo app version: 1.38.273")
            // orEmpty leaves nothing after the label when the profile has no key.
            add("Public key address: ${profileInfo.walletPublicKey.orEmpty()}")
            // The empty entries become blank lines after joining; these two trailing ones make the
            // text end with two line breaks after the key line.
            add("")
            add("")
        }.joinToString("\n")
    }



    /**
     * Built eagerly in the constructor, with this ViewModel passed both as the store's owner and
     * to the onCreate handler.
     */
    override val store: MviStore<LearningWordsState, Any> =
        StoreFactory.createStore(
            owner = this,  // Pass the current ViewModel as StoreOwner
            initialState = LearningWordsState(),
            savedStateHandle = savedStateHandle,
            onCreate = ModelStateHandler(this)
        )

    /** The fragment's calls: each runs its step on the store. */
    fun onViewReady() = intent { viewReady(this@LearningWordsViewModel) }

    /**
     * The card's position travels inside the action; the swipe actions below carry only this
     * ViewModel.
     */
    fun onCardAppeared(position: Int) = run(CardAppearedAction(position, this))

    fun onCardSwipedRight() = run(CardSwipedKnownAction(this))

    fun onCardSwipedLeft() = run(CardSwipedUnknownAction(this))

    /** The undo buttons: the last known, or unknown, word is taken back at the backend too. */
    fun onUncompleteWordClick() = intent { uncompleteWordClicked(this@LearningWordsViewModel) }

    fun onUnstartWordClick() = intent { unstartWordClicked(this@LearningWordsViewModel) }

    /** The toolbar's one item: the word bug report (N4's choose-type sheet). */
    fun onMenuItemClick(itemId: Int) = run(BugReportAction(this))

    /**
     * Runs an AppAction inside a new intent: the action's invoke gets this ViewModel as receiver
     * and the intent's scope as argument, so every action sees the same dependencies and the live
     * store state.
     */
    private fun run(action: AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect>) =
        intent { with(action) { this@LearningWordsViewModel.invoke(this@intent) } }
}
