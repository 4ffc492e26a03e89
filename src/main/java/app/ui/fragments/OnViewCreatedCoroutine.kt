/*
 * Logs the welcome_screen_interest analytics event. It then fills state with the topic list and
 * progress through InitContentReducer.
 */
package app.ui.fragments

import app.content.ContentState
import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun OnViewCreatedCoroutine(
    viewModel: ContentViewModel,
    scope: SimpleSyntax<ContentState, Any>,
) {
    viewModel.analyticsUseCase.logEvent("welcome_screen_interest")

    scope.reduce(InitContentReducer(viewModel))
}
