/*
 * Navigates to the feedback screen by passing the view model's walletStore a deferred screen
 * created from FeedbackScreen with a null first argument.
 */
package app.profile

import app.navigation.FeedbackScreen
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel

internal class TasksClickCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.walletStore.navigateTo(DeferredFactory.create(null, creator = FeedbackScreen))
    }
}
