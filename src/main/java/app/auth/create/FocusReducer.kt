/*
 * Maps password field focus onto the visibility flags of the create-account state.
 */
package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class FocusReducer(private val focused: Boolean): (SimpleContext<CreateAccountState>) -> CreateAccountState {

    override fun invoke(context: SimpleContext<CreateAccountState>): CreateAccountState {
        // isShowPassword always resets; focused=true turns hide and icon on, and false turns both
        // off.
        return context.state.copy(
            isShowPassword = false,
            isHidePassword = focused,
            isShowIcon = focused
        )
    }
}
