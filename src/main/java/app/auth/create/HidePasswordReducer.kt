/*
 * This is the toggle step for the password icon: when isHidePassword is set, it switches to
 * isShowPassword and keeps the other fields.
 */
package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object HidePasswordReducer : (SimpleContext<CreateAccountState>) -> CreateAccountState {

    override fun invoke(context: SimpleContext<CreateAccountState>): CreateAccountState {
        return context.state.copy(
                isShowPassword = true,
                isHidePassword = false
        )
    }
}
