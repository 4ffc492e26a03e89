/*
 * Shows the shared TopBar with the invite title; navigation clicks call onCloseClick.
 */
package app.referral.invite

import androidx.compose.runtime.Composable
import app.ui.TopBar
import org.letmespeak.R

@Composable
fun InviteTopBarContent(
    onCloseClick: () -> Unit
) {
    TopBar(titleRes = R.string.referral_invite_a_friend_title, onNavigationClick = onCloseClick)
}
