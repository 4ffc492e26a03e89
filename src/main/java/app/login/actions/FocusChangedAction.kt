/*
 * Updates the password field's visibility flags in the store when the field's focus changes.
 */
package app.login.actions

import app.login.state.LoginAction
import app.login.state.NewLoginState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

object FocusChangedAction {
    suspend operator fun StoreScope<NewLoginState, LoginAction>.invoke(focus: Boolean) {
        // Focus always turns visible mode off; focus true sets hidden mode and shows the icon,
        // while false clears all three flags.
        reduce {
            state.copy(
                isShowPassword = false,
                isHidePassword = focus,
                isShowIcon = focus
            )
        }
    }

}
