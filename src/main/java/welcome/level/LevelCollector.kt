/*
 * Handles each emitted Tier by saving its name through the welcome repository and calling
 * playRecognitionTap, then navigating to the result test screen.
 */
package welcome.level

import app.navigation.ResultTestScreenFactory
import app.tier.Tier
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.flow.FlowCollector

internal class LevelCollector(
    private val viewModel: WsWelcomeLevelViewModel
) : FlowCollector<Tier> {
    override suspend fun emit(level: Tier) {
        viewModel.trainingPreferences.welcomeRepository.setLevel(level.name)
        viewModel.featureFlags.playRecognitionTap()
        // A new screen is built and navigated to on every emission, so each emitted tier navigates
        // again.
        val navigationEvent = FragmentScreen(fragmentCreator = ResultTestScreenFactory)
        viewModel.levelRepository.navigateTo(navigationEvent)
    }
}
