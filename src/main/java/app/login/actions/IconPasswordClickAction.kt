/*
 * Toggles the password between visible and hidden when its icon is tapped.
 */
package app.login.actions

import app.login.state.LoginAction
import app.login.state.NewLoginState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

object IconPasswordClickAction {
    suspend operator fun StoreScope<NewLoginState, LoginAction>.invoke() {
        // If neither flag is set, as after the field loses focus, the tap changes nothing.
        when {
            state.isShowPassword -> reduce {
                state.copy(isShowPassword = false, isHidePassword = true)
            }
            state.isHidePassword -> reduce {
                state.copy(isShowPassword = true, isHidePassword = false)
            }
        }
    }
}
