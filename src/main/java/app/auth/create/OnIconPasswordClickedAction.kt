package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce

class OnIconPasswordClickedAction : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    // Проверяем состояние поля пароля, в зависимости от которого будет
    // либо скрываться символы ввода, либо отображаться
    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // If both flags are false, the click does nothing. If both are true, the isShowPassword
        // branch wins.
        if (scope.state.isShowPassword) {
            scope.reduce(ShowPasswordReducer)
        } else if (scope.state.isHidePassword) {
            scope.reduce(HidePasswordReducer)
        }
    }
}
