package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<InviteFriendState, InviteEvent>.CopyCodeCoroutine(viewModel: InviteFriendViewModel) {
    viewModel.clipboardService.writeClipboardText("code_label", state.code)
    // The confirmation is posted only after writeClipboardText has returned for the current code.
    postSideEffect(InviteEvent.CodeCopied)
}
