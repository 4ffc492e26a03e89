/*
 * Handles the Google button tap by emitting Unit onto the login event bus's effects flow.
 */
package otherauth.view

import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel

internal class GoogleClickAction(
    private val viewModel: OtherAuthViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loginEventBus.effects.emit(Unit)
    }

}
