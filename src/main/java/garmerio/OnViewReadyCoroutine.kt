/*
 * Logs a screen view named rate_us through the view model's analytics.
 */
package garmerio

import com.example.englishapp.feature.review.view.GarmeRioViewModel

suspend fun onViewReadyCoroutine(viewModel: GarmeRioViewModel) {
    viewModel.analytics.logScreen("rate_us")
}
