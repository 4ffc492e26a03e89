package auth.welcome

import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import orbit.syntax.b
import onboarding.AuthState

internal class ResetStateAction(
    private val viewModel: AuthViewModel,
) : (AuthState) -> Unit {
    /**
     * The passed AuthState is ignored. viewReady is run through viewModel.b instead.
     */
    override fun invoke(authState: AuthState) {
        viewModel.b { viewReady(this, viewModel) }
    }
}
