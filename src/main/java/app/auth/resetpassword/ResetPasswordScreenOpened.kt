/*
 * Logs the restore_password_open analytics event through the view model's analytics use case.
 */
package app.auth.resetpassword

import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel

internal suspend fun ResetPasswordScreenOpened(viewModel: NewResetPasswordViewModel) {
    viewModel.analyticsUseCase.logEvent("restore_password_open")
}
