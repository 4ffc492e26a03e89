package app.login.actions

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import app.navigation.NotificationsScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ForgetClickAction {
    suspend operator fun invoke(viewModel: NewLoginViewModel) {
        // Opens the password reset screen on top of the login screen.
        viewModel.router.navigateTo(FragmentScreen(fragmentCreator = NotificationsScreen))
    }
}
