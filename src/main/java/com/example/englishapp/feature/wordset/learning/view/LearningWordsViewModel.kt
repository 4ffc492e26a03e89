package com.example.englishapp.feature.wordset.learning.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.SpeechPlayer
import app.bus.ResultBus
import app.command.CommandHolder
import dispatchers.DispatcherProvider
import wrapper.ItemWrapper
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractorImpl
import app.text.ViewModelStateFactory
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
     * The navigation arguments, read lazily from savedStateHandle. These are separate from the
     * store state that buildCommonContent reads through scope.state.
     */
    val state  by  lazy { WordListArg.argsFrom(savedStateHandle) }
    var pendingCount: Int = 0
    /**
     * Builds the plain-text body of a word error report from the current store state and the
     * cached profile. The lines are joined with "\n".
     */
    suspend fun buildCommonContent(
        scope : StoreScope
    ): String {

        // elementAtOrNull gives null when currentIndex is past the end of the list, so each word
        // field then prints as "null" instead of throwing.
        val wordInfo = (scope.state as LearningWordsState).wordList.elementAtOrNull((scope.state as LearningWordsState).currentIndex)
        // Suspends until the profile flow emits. first() throws if the flow completes without
        // emitting.
        val profileInfo: ProfileModel = cacheProfile.createFlow(false).first()
        val dt = mutableListOf<String>()
        // Build the content for the error report
        return dt.apply {
            add("Theme: Word, ${state.title}")
            add("Type of error selected by the user: type.event")
            add("Wordset: ${state.title}")
            add("Word Id: ${wordInfo?.id}")
            add("Word (en): ${wordInfo?.targetWord}")
            add("Native Language: ${profileInfo.nativeLanguage.name}")
            add("Word (native): ${wordInfo?.nativeWord}")
            add("Image Link: ${wordInfo?.pictures?.firstOrNull()?.url}")
            add("Audio link: ${wordInfo?.audio}")

            add("")
            add("Login: ${profileInfo.login}")
            add("Client: Android")
            add("Device: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
            add("OS: ${android.os.Build.VERSION.RELEASE}")
            add("Vocabo app version: 1.38.273")
            // orEmpty keeps a missing key from printing as "null".
            add("Public key address: ${profileInfo.walletPublicKey.orEmpty()}")
            add("")
            add("")
        }.joinToString("\n")
    }



    override val store: MviStore<LearningWordsState, Any> =
        ViewModelStateFactory.create(
            owner = this,  // Pass the current ViewModel as StoreOwner
            initialState = LearningWordsState(),
            args = savedStateHandle,
            dispatcherProvider = dispatcherProvider,  // Pass dispatcher
            handler = ModelStateHandler(this)
        )
}
