package app.auth.resetpassword

import auth2.ResetPasswordState
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import com.example.englishapp.feature.profile.data.model.request.ResetPasswordBody
import app.profile.data.ProfileRepositoryImpl
import app.navigation.TutorialScreen
import app.navigation.NavigationEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import session.SessionInfo
import validation.InputValidator
import org.letmespeak.R

internal suspend fun ResetPasswordSubmit(
    viewModel: NewResetPasswordViewModel,
    identifier: String,
    scope: SimpleSyntax<ResetPasswordState, *>,
) {
    // An invalid identifier only sets the error and returns, so no progress is shown and no
    // request is sent.
    if (!InputValidator.isValidEmail(identifier)) {
        scope.reduce {
            state.copy(
                error = viewModel.resourceService.getString(R.string.reset_password_invalid_email),
            )
        }
        return
    }

    scope.reduce {
        state.copy(
            isProgress = true,
        )
    }

    // Exceptions from both the cast and the API call end up in onFailure instead of propagating.
    runCatching {
        val repository = viewModel.resetRepository.repository as ProfileRepositoryImpl
        repository.profileApi.resetPassword(
            ResetPasswordBody(identifier),
        )
    }.onSuccess {
        viewModel.analyticsUseCase.track("restore_password_send")
        viewModel.loginEventBus.events.emit(identifier)
        viewModel.router.postResult(
            NavigationEvent.create(
                params = null,
                screen = TutorialScreen,
            ),
        )
    }.onFailure { throwable ->

        val info: SessionInfo? = viewModel.errorParser.parse(
            error = throwable,
            clazz = SessionInfo::class.java,
        )

        // Only the exact subtitle "password reset timeout" gives the too-soon message. A null
        // parse result or any other subtitle shows the unknown-login message.
        val error =
            if (info?.subtitle == "password reset timeout") {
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
