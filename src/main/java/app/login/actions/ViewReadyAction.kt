/*
 * Logs the screen view, then forwards every login event-bus emission to the view as a reset-email
 * side effect.
 */
package app.login.actions

import app.login.state.LoginAction
import app.login.state.NewLoginState
import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

object ViewReadyAction {
    suspend operator fun StoreScope<NewLoginState, LoginAction>.invoke(
        viewModel: NewLoginViewModel
    ) {
        viewModel.analytics.logScreen("welcome_have_account")
        // collect suspends for as long as the bus's flow stays active.
        viewModel.loginEventBus.events.collect {
            postSideEffect(LoginAction.ResetEmailAction(it))
        }
    }
}
