package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class OnFocusChangedAction(private val focused: Boolean) {

    // Взаимодействует с полем для ввода пароля: действия с фокусом
    suspend fun OnFocusChangedAction.invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // Every focus change resets isShowPassword through FocusReducer, whatever its previous
        // value.
        scope.reduce(FocusReducer(focused))
    }
}
