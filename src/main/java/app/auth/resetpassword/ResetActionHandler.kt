/*
 * A reset-password state callback that ignores the state and, on each call, hands collectLatestIn
 * a block building ResetPasswordScreenOpened.
 */
package app.auth.resetpassword

import auth2.NewResetPasswordState
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import orbit.syntax.collectLatestIn

class ResetActionHandler(private val viewModel: NewResetPasswordViewModel) : (NewResetPasswordState) -> Unit {
    override fun invoke(state: NewResetPasswordState) {
        viewModel.collectLatestIn { ResetPasswordScreenOpened(viewModel) }
    }
}
