package app.auth.create

import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce
import validation.InputValidator

class OnCreateClickedAction(private val viewModel: CreateAccountViewModel) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    // Сначала проверяет валиден ли email, потом проверяет на непустую длину пароля
    // и если все ок - запускает новый intent с введенными данными.
    // Иначе - выставляет в состоянии ошибку ввода.
    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // Password is already trimmed on input, so a whitespace-only password counts as empty
        // here.
        if (InputValidator.isValidEmail(viewModel.email) &&
                viewModel.password.isNotEmpty()) {
            // Both values become Strings before the intent is launched, and the coroutine receives
            // these values.
            val email = viewModel.email.toString()
            val password = viewModel.password.toString()
            viewModel.intent { CreateAuthProfileCoroutine(viewModel, email, password)(this) }
        } else {
            // An invalid email or empty password only sets the error flag, and nothing is
            // submitted.
            scope.reduce(SubmitReducer)
        }
    }
}
