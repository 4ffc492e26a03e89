package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class OnIconPasswordClickedAction {

    // Проверяем состояние поля пароля, в зависимости от которого будет
    // либо скрываться символы ввода, либо отображаться
    suspend fun OnIconPasswordClickedAction.invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // If both flags are false, the click does nothing. If both are true, the isShowPassword
        // branch wins.
        if (scope.state.isShowPassword) {
            scope.reduce(ShowPasswordReducer)
        } else if (scope.state.isHidePassword) {
            scope.reduce(HidePasswordReducer)
        }
    }
}
