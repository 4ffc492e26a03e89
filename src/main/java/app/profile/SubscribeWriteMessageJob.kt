/*
 * Registers a listener for the "result_key_send" result on the wallet store; each result later
 * starts a new intent that runs SentMessageCoroutine.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class SubscribeWriteMessageJob(
    private val viewModel: ProfileViewModel,
) : suspend (SimpleSyntax<ProfileState, ProfileEvent>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        // Registering does not wait for a result, so invoke returns at once.
        viewModel.walletStore.setResultListener("result_key_send") {
            viewModel.intent { with(SentMessageCoroutine()) { invoke() } }
        }
    }
}
