/*
 * Shows an error state whose retry action calls the view model's retry handler.
 */
package app.referral.invite

import androidx.compose.runtime.Composable
import app.ui.ErrorState
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

@Composable
fun InviteBottomSheetContent(model: InviteFriendViewModel) {
    ErrorState {
        model.onRetryClick()
    }
}
