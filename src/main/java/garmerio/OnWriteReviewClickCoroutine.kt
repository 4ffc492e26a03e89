package garmerio

import com.example.englishapp.feature.review.view.GarmeRioViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The store review is requested before the review is marked as done.
 */
suspend fun <S : Any> onWriteReviewClickCoroutine(viewModel: GarmeRioViewModel, scope: SimpleSyntax<S, GarmeRioSideEffect>) {
    viewModel.analytics.logEvent("rate_us_click", mapOf("clicked" to true))
    scope.postSideEffect(GarmeRioSideEffect.OpenStoreEffect)
    // The user was sent to write a review: the sheet closes, as its cancel does
    viewModel.reviewRepository.exit()
}
