/*
 * Marks an input error in the create-account state and keeps other fields; the create click
 * applies it when the email or password fails.
 */
package app.auth.create

import app.createaccount.state.CreateAccountState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SubmitReducer : (SimpleContext<CreateAccountState>) -> CreateAccountState {

    override fun invoke(context: SimpleContext<CreateAccountState>): CreateAccountState {
        return context.state.copy(
                isError = true
        )
    }
}
