/*
 * Builds a state callback that ignores the state it receives and calls onViewReady on the given
 * model.
 */
package app.login.actions

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import app.login.state.NewLoginState

@Suppress("FunctionName")
internal fun ViewModelSubmitAction(model: NewLoginViewModel): (NewLoginState) -> Unit {
    return {
        model.onViewReady()
    }
}
