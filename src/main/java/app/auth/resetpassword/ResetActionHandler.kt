package app.auth.resetpassword

import auth2.ResetPasswordState
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import orbit.syntax.collectLatestIn

/**
 * Ignores the incoming state and launches ResetPasswordScreenOpened on the view model.
 */
class ResetActionHandler(private val viewModel: NewResetPasswordViewModel) : (ResetPasswordState) -> Unit {
    override fun invoke(state: ResetPasswordState) {
        viewModel collectLatestIn ResetPasswordScreenOpened(viewModel, null)
    }
}
