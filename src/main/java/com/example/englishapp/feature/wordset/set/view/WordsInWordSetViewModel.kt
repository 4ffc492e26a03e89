package com.example.englishapp.feature.wordset.set.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import navigation.AppNavigator
import app.audio2.SpeechPlayer
import profile.ProfileInteractor
import speech.WordSetSpeech
import storage.StoreFactory
import cydelix.CydeLixAnalytics
import com.example.englishapp.model.data.words.Word
import dw.WordSetState
import org.orbitmvi.orbit.syntax.simple.intent
import profile2.ProfileUseCase
import app.profile.purchase.PurchaseVisibilityChecker as VisaExpiredViewDelegate
import welnorex.WordApiHolder
import wordset.view.ArgsWordSetProvider
import wordset.view.OnTrainingClickedCoroutine
import wordset.view.OnViewReadyCoroutine
import wordset.view.ProfileLoadHandler

class WordsInWordSetViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val wordSetSource: ProfileUseCase,
    val wordsSource: WordApiHolder,
    internal val settings: CydeLixAnalytics,
    private val speechPlayer: WordSetSpeech,
    private val trainingLauncher: SpeechPlayer,
    val navigator: AppNavigator,
    private val cacheProfile: ProfileInteractor,
    val visaExpiredDelegate: VisaExpiredViewDelegate
) : ViewModel(),
    StoreOwner<WordSetState, Any> {

    /**
     * Built only when first read, so the word-set arguments are not parsed while the view model is
     * constructed.
     */
    private val stateStateHolder by lazy { ArgsWordSetProvider(savedStateHandle) }

    /**
     * The store starts from an empty WordSetState, and its onCreate hook starts listening to the
     * learner's profile (for the visa check of the training) instead of the constructor doing it.
     */
    override val store = StoreFactory.createStore<WordsInWordSetViewModel, WordSetState, Any>(
        owner = this,
        initialState = WordSetState(),
        savedStateHandle = savedStateHandle,
        onCreate = ProfileLoadHandler(this)
    )

    /** The word set this screen shows. */
    val wordSetStateHolder get() = stateStateHolder()

    val profileUseCase get() = wordSetSource

    val profileCache get() = cacheProfile

    /** Loads the word set and sorts its words into the rows and the trainings. */
    fun listenViewReady() = intent { OnViewReadyCoroutine(this@WordsInWordSetViewModel)(this) }

    /** The training button: the learning cards, the training, or the out-of-energy sheet. */
    fun listenOnTraining() = intent { OnTrainingClickedCoroutine(this@WordsInWordSetViewModel)(this) }

    /** A tapped word is spoken: its recording, or its text. */
    fun onWordClicked(word: Word) = speechPlayer.speak(word)

}
