/*
 * Handles a tap on a topic. It adds the topic's id to the selection if absent and removes it if
 * present, then pushes the result into state. Next it saves the selected ids and their joined
 * labels to the welcome repository. Both saved values are read back from state after the reduce.
 */
package app.ui.fragments

import app.content.ContentState
import app.welcome.WelcomeStateImpl
import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import model.ContentModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun OnElementClickCoroutine(
    element: ContentModel,
    viewModel: ContentViewModel,
    scope: SimpleSyntax<ContentState, Any>,
) {
    val elementId = element.id

    // Toggle the element's id in the current selection
    val selectedIds = if (scope.state.idList.contains(elementId)) {
        scope.state.idList - elementId
    } else {
        scope.state.idList + elementId
    }

    scope.reduce(SelectedIdsReducer(selectedIds))
    val interactor = viewModel.contentInteractor as WelcomeStateImpl
    // The ids are read after the reduce, so they match the selection just applied. joinToString
    // uses its default separator, so ids 1 and 3 are saved as "1, 3".
    val newContentIds =
        scope.state.idList.joinToString()
    interactor.welcomeRepository.setContentIds(newContentIds)

    // The labels follow item order, not tap order, and the same separator joins them. An empty
    // selection saves an empty string.
    val newContentTitle = scope.state.items
        .filter { scope.state.idList.contains(it.id) }.joinToString(transform = ElementLabelMapper(viewModel))

    interactor.welcomeRepository.setContentTopic(newContentTitle)
}
