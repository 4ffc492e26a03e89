/*
 * Runs the word group list screen. It creates a store with persisted state and a
 * WordGroupStateObserver that starts when the store is created. loadWordGroup fetches the groups
 * and writes them to state, with at most one word set placed in front of them. router returns the
 * same ResultBus that was passed in as logger.
 */
package com.example.englishapp.feature.wordset.group.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.mvi.StoreOwner
import app.platform.StringResources
import navigation.ResultBus
import app.wordgroup.WordGroupState
import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.Wordset
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile2.ProfileUseCase
import repository.QuantumRepositoryImpl
import storage.StoreFactory
import typeaction.WordGroupStateObserver
import welnorex.WordApiHolderE

class WordGroupViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceService: StringResources,
    private val wordsRepository : WordApiHolderE,
    private val profileSource: ProfileUseCase,
    val analyticsUseCase : Analytics,
    private val logger : ResultBus,
): ViewModel(), StoreOwner<WordGroupState, Any> {

    companion object {

        /**
         * Flattens the word sets of every group, treating a null list as empty. It keeps only
         * active sets that have at least one ready word, then sorts them by lastTimeRepeated with
         * the newest first. For example, sets repeated at 5, 9 and 2 come out as 9, 5, 2. Empty
         * input gives an empty list.
         */
        fun filterAndSortWords(wordLists: MutableList<WordGroup>): List<Wordset> {
            return wordLists.flatMap { it.wordsets.orEmpty() }
                .filter { it.isActive && it.wordsReadyCount > 0 }
                .sortedByDescending { it.lastTimeRepeated }
        }
    }



    /**
     * Primary UI state store managing the word group list screen.
     * <p>
     * State management:
     * - Persists state through SavedStateHandle
     */
    override val store = StoreFactory.createStore<WordGroupViewModel, WordGroupState, Any>(
        owner = this,
        initialState = WordGroupState(),
        savedStateHandle = savedStateHandle, onCreate = WordGroupStateObserver(
            this
        )
    )

    val router: ResultBus get() = logger

    /**
     * Loads the word groups: the most recently repeated set comes first (its continue card),
     * then the groups; a failed load shows the error view.
     */
    fun loadWordGroup() = intent {
        // runCatching catches any exception thrown on this line, including one from the cast, so
        // every such failure ends in the error state.
        runCatching { (wordsRepository.api as QuantumRepositoryImpl).api.getWordGroups() }
            .onSuccess { groups ->
                val items = filterAndSortWords(groups.toMutableList()).take(1) + groups
                reduce { state.copy(isProgress = false, isError = false, items = items) }
            }
            .onFailure { reduce { state.copy(isProgress = false, isError = true) } }
    }

}
