package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce

class OnFocusChangedAction(private val focused: Boolean) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    // Взаимодействует с полем для ввода пароля: действия с фокусом
    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // Every focus change resets isShowPassword through FocusReducer, whatever its previous
        // value.
        scope.reduce(FocusReducer(focused))
    }
}
