package auth.welcome

import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal fun ViewReadyAction(viewModel: AuthViewModel) {
    viewModel.analyticsUseCase.logEvent("welcome_first")
    // Start Google sign-in each time the Google login event is emitted
    viewModel.intent {
        viewModel.loginEventBus.effects.collect {
            // Each click gets its own intent apart from the collecting loop; the sign-in result
            // goes to authByGoogle in yet another intent.
            viewModel.intent {
                viewModel.googleSignInDelegate.signIn(emptyArray()) {
                    viewModel.intent { authByGoogle(this, viewModel, it) }
                }
            }
        }
    }
    // Start Apple sign-in each time the Apple login event is emitted
    viewModel.intent {
        viewModel.loginEventBus.signals.collect {
            viewModel.appleSignInDelegate.fetchIdToken { viewModel.intent { authByApple(this, viewModel, it) } }
        }
    }
}
