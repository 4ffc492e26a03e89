/*
 * Wraps a view model so its copy-to-clipboard handler can be passed as a no-argument callback.
 */
package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

internal class CopyToClipboardReference(
    private val model: InviteFriendViewModel
) : () -> Unit {

    override fun invoke() {
        model.onCopyToClipboard()
    }
}
