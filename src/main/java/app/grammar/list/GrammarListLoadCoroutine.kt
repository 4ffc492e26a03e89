package app.grammar.list

import app.grammar2.GrammarListState
import app.model.grammar.GrammarListItem
import app.util.logError
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import org.orbitmvi.orbit.syntax.simple.SimpleContext as a_2
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as b_2
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.coroutines.cancellation.CancellationException

class GrammarListLoadCoroutine(private val viewModel: GrammarListViewModel) {
    suspend fun run(
        scope: b_2<GrammarListState, Any>
    ) {
        viewModel.analyticsUseCase.logEvent("gramm_list_open")
        // If the profile lookup or the grammar load fails other than by cancellation, the error is logged and the state is
        // only marked loaded, keeping the previous list.
        runCatching { viewModel.preferences.getProfileFlow() }
            .mapCatching { viewModel.progressRepository.loadAllGrammar() }
            .fold(
                onSuccess = {
                    scope.reduce(GroupByGrammarReducer(viewModel, it))
                },
                onFailure = {
                    if (it is CancellationException) throw it
                    logError(it)
                    scope.reduce(MarkLoadedReducer)
                }
            )
    }

    class GroupByGrammarReducer(
        private val viewModel: GrammarListViewModel,
        private val data: List<GrammarMainData>
    ) : (a_2<GrammarListState>) -> GrammarListState {
        override fun invoke(scope: a_2<GrammarListState>): GrammarListState {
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
                        it.open_after,
                        it.stars,
                        it.tags,
                        it.energy ?: 0,
                        it.level,
                        it.cups
                    )
                })
            }
            // The list is replaced and an error shown by an earlier load is cleared.
            return scope.state.copy(data = list, isError = false)
        }
    }

    object MarkLoadedReducer : (a_2<GrammarListState>) -> GrammarListState {
        override fun invoke(scope: a_2<GrammarListState>): GrammarListState {
            // Keeps the current list unchanged and shows the error view.
            return GrammarListState(scope.state.data, isError = true)
        }
    }
}
