/*
 * Checks the entered e-mail, then asks the profile API to send a reset link, updating Orbit state
 * through the given scope. An invalid address only sets an error message. Otherwise progress is
 * shown first. On success an analytics event is logged, the address is emitted on the login event
 * bus and the router exits. On failure the parsed reason picks the error text and progress is
 * cleared.
 */
package app.auth.resetpassword

import auth2.NewResetPasswordState
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import com.example.englishapp.feature.profile.data.model.request.ResetPasswordBody
import app.profile.data.ProfileRepositoryImpl
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce
import validation.InputValidator
import org.letmespeak.R

internal suspend fun ResetPasswordSubmit(
    viewModel: NewResetPasswordViewModel,
    identifier: String,
    scope: SimpleSyntax<NewResetPasswordState, Any>,
) {
    if (!InputValidator.isValidEmail(identifier)) {
        scope.reduce {
            state.copy(
                error = viewModel.resourceService.getString(R.string.reset_password_invalid_email),
            )
        }
        // Returning here means progress is never set and no request is sent.
        return
    }

    scope.reduce {
        state.copy(
            isProgress = true,
        )
    }

    runCatching {
        // If the repository is another implementation, this cast throws inside runCatching, so it
        // takes the failure path like a network error.
        val repository = viewModel.resetRepository.repository as ProfileRepositoryImpl
        repository.profileApi.resetPassword(
            ResetPasswordBody(identifier),
        )
    }.onSuccess {
        viewModel.analyticsUseCase.logEvent("restore_password_send")
        viewModel.loginEventBus.events.emit(identifier)
        // Back to the login screen, which shows the e-mail the link was sent to.
        viewModel.router.exit()
    }.onFailure { throwable ->

        val info: ReasonModel? = viewModel.errorParser.parse(
            error = throwable,
            clazz = ReasonModel::class.java,
        )

        val error =
            if (info?.message == "password reset timeout") {
                viewModel.resourceService.getString(R.string.forget_password_reset_too_soon)
            } else {
                viewModel.resourceService.getString(R.string.forget_password_unknown_login)
            }

        scope.reduce {
            state.copy(
                error = error,
                isProgress = false,
            )
        }
    }
}
