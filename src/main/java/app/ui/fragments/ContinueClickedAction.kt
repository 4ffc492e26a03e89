/*
 * Handles the continue tap as an Orbit intent body. It logs the topics of the selected items,
 * plays a tap sound, and then navigates forward.
 */
package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import app.content.ContentState
import app.navigation.SpeakNowScreenFactory
import app.navigation.VocabularyCheckScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class ContinueClickedAction(private val viewModel: ContentViewModel) :
    suspend (SimpleSyntax<ContentState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<ContentState, Any>) {
        // Only items whose id is in idList are logged. With items whose ids are 1, 2 and 3 and an
        // idList of {2}, the event carries only item 2's topic.
        viewModel.analyticsUseCase.logEvent(
            "welcome_interest_seleted",
            mapOf("selected" to scope.state.items.filter { it.id in scope.state.idList }.map { it.topic })
        )

        // The tap sound plays before navigating. Both destinations receive the current welcomeProgress.
        viewModel.progressRepository.playRecognitionTap()

        // A remote boolean flag picks the next screen. When it is true, the speak-now screen
        // opens; when it is false, the vocabulary check opens.
        val dest = if (viewModel.selectionInteractor.remoteRepository.getBoolean("show_welcome_microphone"))
            FragmentScreen(fragmentCreator = SpeakNowScreenFactory(scope.state.welcomeProgress))
        else
            FragmentScreen(fragmentCreator = VocabularyCheckScreen(scope.state.welcomeProgress))

        viewModel.navigator.navigateTo(dest)
    }
}
