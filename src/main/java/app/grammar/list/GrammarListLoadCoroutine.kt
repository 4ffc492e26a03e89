package app.grammar.list

import app.grammar2.GrammarListState
import app.model.grammar.GrammarListItem
import app.util.logError
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import orbit.syntax.a_2
import orbit.syntax.b_2
import orbit.syntax.reduce

class GrammarListLoadCoroutine(private val viewModel: GrammarListViewModel) {
    suspend fun run(
        scope: b_2<GrammarListState, GrammarEffect>
    ) {
        viewModel.analyticsUseCase.logEvent("gramm_list_open")
        // If the profile lookup or the grammar load throws, the error is logged and the state is
        // only marked loaded, keeping the previous list.
        runCatching { viewModel.preferences.getProfileFlow() }
            .mapCatching { viewModel.progressRepository.loadAllGrammar() }
            .fold(
                onSuccess = {
                    scope.reduce(GroupByGrammarReducer(viewModel, it))
                },
                onFailure = {
                    logError(it)
                    scope.reduce(MarkLoadedReducer)
                }
            )
    }

    class GroupByGrammarReducer(
        private val viewModel: GrammarListViewModel,
        private val data: List<GrammarMainData>
    ) : (a_2<GrammarListState, GrammarEffect>) -> GrammarListState {
        override fun invoke(scope: a_2<GrammarListState, GrammarEffect>): GrammarListState {
            val list = ArrayList<GrammarListItem>()
            // The done item always comes first, even when no grammar is returned.
            list.add(GrammarListItem.DoneItem)
            // One header item per level, followed by that level's lessons in their original order
            data.groupBy {
                // groupBy keeps levels in order of first appearance, not sorted by level.
                it.level
            }.entries.forEach { entry ->
                list.add(GrammarListItem.LevelItem(entry.key))
                list.addAll(entry.value.map {
                    // A null newUser becomes false and a null energy becomes 0.
                    GrammarListItem.GrammarItem(
                        it.available,
                        it.code,
                        it.google,
                        it.grammarLink,
                        it.header,
                        it.newUser ?: false,
                        it.name,
                        it.openAfter,
                        it.stars,
                        it.tags,
                        it.energy ?: 0,
                        it.level,
                        it.cups
                    )
                })
            }
            // Only the list is replaced; every other state field, including isLoaded, keeps its
            // current value.
            return scope.a.copy(data = list)
        }
    }

    object MarkLoadedReducer : (a_2<GrammarListState, GrammarEffect>) -> GrammarListState {
        override fun invoke(scope: a_2<GrammarListState, GrammarEffect>): GrammarListState {
            // Keeps the current list unchanged and sets isLoaded to true.
            return GrammarListState(scope.a.data, isLoaded = true)
        }
    }
}
