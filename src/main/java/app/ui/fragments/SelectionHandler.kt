/*
 * Turns a tapped row into a view-model intent that runs OnElementClickCoroutine with that item.
 */
package app.ui.fragments

import model.ContentModel
import org.orbitmvi.orbit.syntax.simple.intent

class SelectionHandler(private val fragment: ContentFragment) : (ContentModel) -> Unit {

    override fun invoke(item: ContentModel) {
        val viewModel = fragment.viewModel
        viewModel.intent { OnElementClickCoroutine(item, viewModel, this) }
    }
}
