/*
 * Loads a word set and rebuilds the screen state from it. It first marks the state as loading with
 * empty word lists, then fetches the profile and the set. It keeps only the words of the levels
 * that suit the profile's language level. From those it derives the list items and the three word
 * lists the training tap later chooses from. One reducer writes all of these results at the end.
 */
package wordset.view

import android.util.Log
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import com.example.englishapp.model.data.words.Word
import com.example.englishapp.model.data.words.WordsResponse
import logging.Logger
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import wordsetitems.WordSetItem
import repository.QuantumRepositoryImpl
import wordset.sorting.WordsByLevelComparator
import dw.WordSetState

class OnViewReadyCoroutine(
    private val viewModel: WordsInWordSetViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<WordSetState, Any>) {
        // Items, pictures, allWords and wordSet keep their previous values here; only the three
        // word lists are cleared.
        scope.reduce(ResetStateReducer)
        // Failures while getting the profile, casting the repository or fetching the set are
        // caught, logged, and leave the reset lists with loading stopped.
        val result = runCatching {
            viewModel.profileUseCase.getProfileFlow()
        }.mapCatching { profile ->
            profile to (viewModel.wordsSource.api as QuantumRepositoryImpl).api.getWordSet(
                viewModel.wordSetStateHolder.wordSetId
            )
        }
        val response = result.getOrElse { error ->
            Logger.error(Log.getStackTraceString(error))
            scope.reduce { state.copy(isLoading = false) }
            return
        }
        val wordSet = response.second
        // A set without a words list also stops loading and keeps the cleared lists.
        val wordsList = wordSet.words ?: run {
            scope.reduce { state.copy(isLoading = false) }
            return
        }
        // Pictures are collected only when the first word has a pictures list. The urls of all
        // words' pictures are then flattened and cut to the first 14.
        val allWords = if (wordsList.firstOrNull()?.pictures != null) {
            wordsList.flatMap { it.pictures.orEmpty() }
                .map { it.url }
                .take(14)
        } else {
            emptyList()
        }

        val profile = response.first
        // An empty language level is treated as level_1.
        val profileLevel = profile.languageLevel.ifEmpty { "level_1" }

        val items = mutableListOf<WordSetItem>()
        val wordsListFiltered = mutableListOf<Word>()
        val wordsListSortedForLevel = wordsList.sortedWith(WordsByLevelComparator())
        // Words with no level fall into group 0, which no sequence contains, so they never appear
        // in items or in any list below.
        val wordsListGroupedForLevel: Map<Int, List<Word>> = wordsListSortedForLevel.groupBy { it.level ?: 0 }

        val level1 = "level_1" == profileLevel
        val level2 = "level_2" == profileLevel
        // Each known level shows its own words first, so level_2 gives 2, 3, 1. Any other level
        // string gives an empty sequence, leaving only the photo and cup items and all three lists
        // empty.
        val sequence = when {
            level1 -> listOf(1, 2, 3)
            level2 -> listOf(2, 3, 1)
            "level_3" == profileLevel -> listOf(3, 2, 1)
            else -> emptyList()
        }

        // only the levels of the sequence are shown, in the sequence's order
        for (i in sequence) {
            val words = wordsListGroupedForLevel[i]
            if (words != null) {
                // Each level group is preceded by a training header that carries its level number.
                items.add(WordSetItem.TrainingItem(i))
                items.addAll(words.map { WordSetItem.WordItem(it) })
                wordsListFiltered.addAll(words)
            }
        }

        // The cap of four applies before the repeat filter, so this list can hold fewer than four
        // even when more words qualify. For example, if the first four unmastered words have
        // repeat counts 0, 1, 2 and 3, all with zero timeout, only two are kept.
        val repeatWords = wordsListFiltered
            .filter { !it.isMastered }
            .take(4)
            .filter {
                (it.repeatedCount == 1 || it.repeatedCount == 2) &&
                        it.repeatTimeoutHours == 0L
            }
        // A word whose started flag is null counts as not started, just like false.
        val learningWords = wordsListFiltered
            .filter { !it.isMastered }
            .filter { it.started != true }
            .sortedWith(WordsSortComparator())
        // These are the first four unmastered words, in display order, whose timeout is zero or
        // negative.
        val failedWords = wordsListFiltered
            .filter { !it.isMastered && it.repeatTimeoutHours <= 0 }
            .take(4)

        // pictures first, then the summary, then the words
        items.add(
            index = 0,
            element = WordSetItem.PhotoItem(allWords)
        )
        // Index 1 puts the summary right after the photo item, which moves every level header and
        // word down by two.
        items.add(
            index = 1,
            element = WordSetItem.CupItem(
                subtitle = wordSet.subtitle,
                title = wordSet.title,
                percentCompleted = wordSet.percentCompleted?.toFloat() ?: 0f,
                response = wordSet.cups
            )
        )

        scope.reduce(
            LoadedStateReducer(
                response = wordSet,
                pictures = allWords,
                items = items,
                allWords = wordsListFiltered,
                repeatWords = repeatWords,
                learningWords = learningWords,
                failedWords = failedWords
            )
        )
    }

    private object ResetStateReducer : (SimpleContext<WordSetState>) -> WordSetState {
        override fun invoke(context: SimpleContext<WordSetState>) = context.state.copy(
            isLoading = true,
            trainingWords = emptyList(),
            failedWords = emptyList(),
            learningWords = emptyList(),
        )
    }

    private class LoadedStateReducer(
        private val response: WordsResponse,
        private val pictures: List<String?>,
        private val items: List<WordSetItem>,
        private val allWords: List<Word>,
        private val repeatWords: List<Word>,
        private val learningWords: List<Word>,
        private val failedWords: List<Word>,
    ) : (SimpleContext<WordSetState>) -> WordSetState {
        /**
         * repeatWords is stored as trainingWords, the list the training tap tries first, and a set
         * without an id gets -1.
         */
        override fun invoke(context: SimpleContext<WordSetState>) = context.state.copy(
            isLoading = false,
            wordSetId = response.id ?: -1,
            wordSet = response,
            items = items,
            pictures = pictures,
            allWords = allWords,
            trainingWords = repeatWords,
            failedWords = failedWords,
            learningWords = learningWords
        )
    }
}
