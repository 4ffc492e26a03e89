/*
 * Turns a click on a grammar item into a GrammarClickedCoroutine run, started through the list
 * view model's collectLatestIn.
 */
package app.grammar.list

import app.model.grammar.GrammarListItem
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel
import orbit.syntax.collectLatestIn

class GrammarClickFunction(
    private val model: GrammarListViewModel
) : Function1<GrammarListItem.GrammarItem, Unit> {
    override fun invoke(item: GrammarListItem.GrammarItem) {
        model.collectLatestIn { GrammarClickedCoroutine(model, item).run() }
    }
}
