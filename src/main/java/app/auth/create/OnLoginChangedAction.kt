/*
 * Keeps the trimmed login text in the view model's email, which the create click later validates.
 */
package app.auth.create

import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class OnLoginChangedAction(
    private val viewModel: CreateAccountViewModel, private val text: CharSequence?
) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    // Реагирует на действия с вводом и обновляет email
    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        if (text != null) {
            viewModel.email = text.trim()
        }
    }
}
