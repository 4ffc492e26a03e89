/*
 * Loads every grammar entry from standStore on the io dispatcher, so the store read runs off the
 * caller's thread. The list is returned as is.
 */
package app.grammar.list2

import dispatchers.DispatcherProvider
import standdeps.StandDependencies as GrammarBackgroundCity
import grammar.GrammarRepository as GrammarListUseCase
import com.example.englishapp.model.data.grammar.GrammarMainData
import kotlinx.coroutines.withContext

class AllGrammarListUseCase(
    private val grammarRepository: GrammarBackgroundCity,
    private val dispatcherProvider: DispatcherProvider,
) : GrammarListUseCase {
    override suspend fun loadAllGrammar(): List<GrammarMainData> =
        withContext(dispatcherProvider.io) {
            grammarRepository.standStore.getAll()
        }

}
