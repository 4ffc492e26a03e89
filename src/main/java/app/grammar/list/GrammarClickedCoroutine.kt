/*
 * Builds a GrammarMainData from a tapped grammar list item and sends the view model's router to a
 * GameScreen that carries it, all within one call to run.
 */
package app.grammar.list

import app.model.grammar.GrammarListItem
import app.navigation.GameScreen
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import router.DeferredFactory

internal class GrammarClickedCoroutine(
    private val viewModel: GrammarListViewModel,
    private val item: GrammarListItem.GrammarItem
) {
    fun run() {
        // The arguments are positional, so their order must match the parameter order of the
        // GrammarMainData constructor.
        val grammarModel = GrammarMainData(
            item.available,
            item.code,
            item.google,
            item.grammarLink,
            item.header,
            item.newUser,
            item.name,
            item.openAfter,
            item.stars,
            item.tags,
            item.energy,
            item.level,
            item.cups
        )
        viewModel.router.navigateTo(DeferredFactory.create(creator = GameScreen(grammarModel)))
    }
}
