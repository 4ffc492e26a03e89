/*
 * Handles a tap on one motivation: toggles its id, rebuilds each item's isActive from the new
 * list, then saves the selected topics through the repository.
 */
package motivation.view

import app.motivation2.MotivationState
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import model.Motivation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MotivationElementClick(private val item: Motivation, private val viewModel: MotivationViewModel) : suspend (SimpleSyntax<MotivationState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<MotivationState, Any>): Unit = with(scope) {
        val id = item.id
        // Toggle the clicked id in the selection
        val idList = state.idList.contains(id).let {
            // Removing drops the id and adding puts it first, e.g. [a] then tapping b gives [b,
            // a].
            if (it) state.idList - id else listOf(id) + state.idList
        }

        reduce {
            state.copy(items = state.items.map { it.copy(isActive = idList.contains(it.id)) }, idList = idList)
        }
        // Here state is already the reduced one; topics are joined with ", " in item order, not in
        // selection order.
        viewModel.motivationRepository.putMotivations(state.items.filter { state.idList.contains(it.id) }.joinToString { viewModel.resourceService.getString(it.topic) })
    }
}
