/*
 * Closes the login screen by exiting through the view model's router.
 */
package app.login.actions

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel

object BackPressedAction {
    suspend operator fun invoke(viewModel: NewLoginViewModel) {
        viewModel.router.exit()
    }
}
