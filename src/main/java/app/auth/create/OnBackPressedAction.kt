/*
 * Handles a back press on the create-account screen by asking the view model's router to exit,
 * without touching the state or the scope.
 */
package app.auth.create

import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class OnBackPressedAction(private val viewModel: CreateAccountViewModel) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<CreateAccountState, Any>) {
        viewModel.router.exit()
    }
}
