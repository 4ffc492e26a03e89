package auth.welcome

import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import onboarding.AuthState

/**
 * Wraps an AuthViewModel as an (AuthState) -> Unit callback; invoking it creates a
 * ViewReadyAction.
 */
internal class ResetStateAction(
    private val viewModel: AuthViewModel,
) : (AuthState) -> Unit {
    /**
     * The passed AuthState is ignored.
     */
    override fun invoke(authState: AuthState) {
        ViewReadyAction(viewModel)
    }
}
