/*
 * Logs the mic_enabled analytics event with allowed set to true; it changes no state and posts
 * nothing.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel

class PermissionGrantedCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke() {
        viewModel.analytics.logEvent(
            "mic_enabled", mapOf("allowed" to true)
        )
    }

}
