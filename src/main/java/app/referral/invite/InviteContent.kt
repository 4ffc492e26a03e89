/*
 * Lays out the invite screen body as a top-aligned column of three rows: the code with both
 * rewards and the share and copy actions, the activation count, then the fulfilled count with the
 * amount earned. Every value comes from one InviteFriendState, and the two callbacks are passed
 * straight to the description row.
 */
package app.referral.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.mirrorIfRtl

@Composable
fun InviteContent(
    padding: PaddingValues,
    state: InviteFriendState,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    // The given padding is applied first and the 16dp horizontal inset is added inside it, so the
    // two stack.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // The inviter's reward is the state's reward, the friend's reward its referralReward.
        InviteDescriptionRow(
            code = state.code,
            reward = state.reward,
            friendReward = state.referralReward,
            onShareClick = onShareClick,
            onCopyClick = onCopyClick,
            modifier = state.isProgress.mirrorIfRtl()
        )
        Spacer(Modifier.height(8.dp))
        ReferralCountRow(count = state.codeActivationCount, modifier = state.isProgress.mirrorIfRtl())
        Spacer(Modifier.height(8.dp))
        // The fulfilled count is shown with youGotSum, which is a preformatted string, not a
        // number.
        ReferralRewardRow(count = state.codeFulfilledCount, reward = state.youGotSum, modifier = state.isProgress.mirrorIfRtl())
    }
}
