/*
 * Handles continue: fires the event bus tap, then navigates the content repository to the paywall
 * screen.
 */
package plan

import com.example.englishapp.feature.welcome.plan.view.PlanViewModel

internal class OnContinueClickedCoroutine(private val viewModel: PlanViewModel) {

    operator fun invoke() {
        with(viewModel) {
            eventBus.playRecognitionTap()
            contentRepository.navigateTo(getPaywallScreen())
        }
    }
}
