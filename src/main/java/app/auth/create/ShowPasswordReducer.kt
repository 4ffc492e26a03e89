/*
 * This is the opposite toggle step for the password icon: when isShowPassword is set, it switches
 * back to isHidePassword.
 */
package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ShowPasswordReducer : (SimpleContext<CreateAccountState>) -> CreateAccountState {

    override fun invoke(context: SimpleContext<CreateAccountState>): CreateAccountState {
        return context.state.copy(
                isShowPassword = false,
                isHidePassword = true
        )
    }
}
