/*
 * Ignores the ContentState it receives. Each time it is invoked, it starts an intent that runs
 * OnViewCreatedCoroutine inside the intent's scope.
 */
package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import app.content.ContentState
import org.orbitmvi.orbit.syntax.simple.intent

class StateChangeHandler(private val viewModel: ContentViewModel) : (ContentState) -> Unit {

    override fun invoke(it: ContentState) {
        viewModel.intent { OnViewCreatedCoroutine(viewModel, this) }
    }
}
