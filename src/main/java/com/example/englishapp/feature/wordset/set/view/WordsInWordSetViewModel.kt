package com.example.englishapp.feature.wordset.set.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import navigation.AppNavigator
import app.audio2.SpeechPlayer
import profile.ProfileInteractor
import speech.WordSetSpeech
import store.createStore
import cydelix.CydeLixAnalytics
import profile2.ProfileUseCase
import visa.VisaExpiredViewDelegate
import words.WordApiHolder
import wordset.WordSetAction

class WordsInWordSetViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val wordSetSource: ProfileUseCase,
    private val wordsSource: WordApiHolder,
    private val settings: CydeLixAnalytics,
    private val speechPlayer: WordSetSpeech,
    private val trainingLauncher: SpeechPlayer,
    private val navigator: AppNavigator,
    private val cacheProfile: ProfileInteractor,
    private val visaExpiredViewDelegate: VisaExpiredViewDelegate
) : ViewModel(),
    StoreOwner<WordSetAction, Any> {

    /**
     * Built only when first read, so the word-set arguments are not parsed while the view model is
     * constructed.
     */
    private val stateStateHolder by lazy { ArgsWordSetProvider(savedStateHandle) }

    /**
     * The store starts from WordSetAction(0), and its onCreate hook hands this view model to the
     * visa-expiry delegate instead of the constructor doing it.
     */
    override val store = createStore(
        initialState = WordSetAction(0),
        savedStateHandle = savedStateHandle,
        dispatcherProvider = dispatcherProvider,
        onCreate = {
            visaExpiredViewDelegate.init(this@WordsInWordSetViewModel)
        }
    )

}
