package welcome.level

import app.navigation.ScreenActions
import app.tier.Tier
import bb0.s_2
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LevelCollector(
    private val viewModel: WsWelcomeLevelViewModel
) : FlowCollector<Tier> {
    /**
     * Runs once per emitted tier: records its name as the welcome level, calls playRecognitionTap,
     * then posts the navigation event.
     */
    override suspend fun emit(level: Tier) {
        viewModel.trainingEvents.setWelcomeLevel(level.name)
        viewModel.featureFlags.playRecognitionTap()
        val navigationEvent = ScreenActions.welcomeNope(null, s_2.g, 3)
        viewModel.levelRepository.setNavEvent(navigationEvent)
    }
}
