package app.login.actions

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import app.navigation.NotificationsScreen
import app.navigation.event.NavigationEvent

object ForgetClickAction {
    suspend operator fun invoke(viewModel: NewLoginViewModel) {
        val factory = NavigationEvent.DeferredFactory
        val screen = NotificationsScreen.instance
        // Builds a deferred navigation event with a null first argument and pushes it onto the
        // router.
        viewModel.router.push(factory.create(null, screen, 3))
    }
}
