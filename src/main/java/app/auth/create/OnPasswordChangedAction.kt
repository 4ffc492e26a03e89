/*
 * Keeps the trimmed password text in the view model, where the create click reads it later.
 */
package app.auth.create

import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class OnPasswordChangedAction(
    private val viewModel: CreateAccountViewModel, private val text: CharSequence?
) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    // Реагирует на действия с вводом и обновляет пароль
    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        // Null is skipped; a password of only spaces trims to empty and fails the create check.
        if (text != null) {
            viewModel.password = text.trim()
        }
    }
}
