/*
 * Turns a content element into display text by looking up its topic string resource through the
 * view model's resources.
 */
package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import model.ContentModel

internal class ElementLabelMapper(private val viewModel: ContentViewModel) : (ContentModel) -> String {
    override fun invoke(element: ContentModel): String = viewModel.resourceService.getString(element.topic)
}
