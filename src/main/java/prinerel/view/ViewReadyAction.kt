/*
 * Exposes starting the view-ready intent as a state callback; the state argument is ignored, and
 * each call reruns the intent.
 */
package prinerel.view

import welcome.PrineRelState
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ViewReadyAction(private val viewModel: PrineRelViewModel) :
    (PrineRelState) -> Unit {
    override fun invoke(state: PrineRelState) {
        viewModel.intent(OnViewReadyCoroutine(viewModel))
    }
}
