/*
 * Handles the Apple button tap by emitting Unit onto the login event bus's signals flow.
 */
package otherauth.view

import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel

internal class AppleClickAction(
    private val viewModel: OtherAuthViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loginEventBus.signals.emit(Unit)
    }

}
