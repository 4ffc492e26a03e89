/*
 * Orbit intent body for a back press. It ignores the current state and asks the navigator to exit
 * the current screen.
 */
package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import app.content.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class OnBackPressedAction(private val viewModel: ContentViewModel) :
    suspend (SimpleSyntax<ContentState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<ContentState, Any>) {
        viewModel.navigator.exit()
    }
}
