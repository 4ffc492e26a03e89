package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import app.content.ContentState
import mvi.OrbitScope
import navigation.FragmentDestination
import screens.MicrophoneScreenCreator
import screens.Screens

class ContinueClickedAction(private val viewModel: ContentViewModel) :
    suspend (OrbitScope<ContentState>) -> Unit {

    override suspend fun invoke(scope: OrbitScope<ContentState>) {
        // Logs the topics of items whose id is in idList. Selected ids that match no item are
        // dropped.
        viewModel.analytics.logEvent(
            "welcome_interest_seleted",
            mapOf("selected" to scope.state.items.filter { it.id in scope.state.idList }.map { it.topic })
        )

        // Completed before navigating. Both destinations receive the current welcomeProgress.
        viewModel.contentInteractor.complete()

        val dest = if (viewModel.remoteConfig.config.getBoolean("show_welcome_microphone"))
            FragmentDestination(creator = MicrophoneScreenCreator(scope.state.welcomeProgress))
        else
            Screens.nextScreen(scope.state.welcomeProgress)

        viewModel.router.navigateTo(dest)
    }
}
