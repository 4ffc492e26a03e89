/*
 * Builds the invite-a-friend referral screen in Jetpack Compose. It shows a scaffolded page with a
 * top bar and content, under a modal bottom sheet, plus stateless rows for the referral code, its
 * description, a referral count and a reward. InviteFriendScreen reads state from an Orbit view
 * model and sends clicks back to it. It also turns the view model's one-off side effects into
 * either the host's share callback or a clipboard toast. The sheet's visibility is driven only by
 * the state's isError flag, while the row composables take plain values and callbacks and keep no
 * state of their own.
 */
package app.referral.invite

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import app.ui.AppModalBottomSheet
import app.ui.AppBottomSheetContainer
import app.ui.RoundedPanel
import app.ui.AppDivider
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import typography.AppTypography

/**
 * The OptIn is required because rememberModalBottomSheetState and ModalBottomSheetValue belong to
 * Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteFriendScreen(
    viewModel: InviteFriendViewModel,
    onShareCode: (String) -> Unit
) {
    // The `by` delegate reads the collected state, so every new state the view model emits
    // recomposes whatever reads `state` below.
    val state by viewModel.collectAsState()
    // The context is captured here during composition because the side-effect lambda is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current

    // Side effects are one-off events, unlike state, which is replayed. ShareCode hands its text
    // to the host's callback, and CodeCopied only shows a short toast.
    viewModel.collectSideEffect { event ->
        when (event) {
            is InviteEvent.ShareCode -> onShareCode(event.text)
            is InviteEvent.CodeCopied -> Toast.makeText(
                context, R.string.clipboard_copied, Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The user cannot change the sheet's state; it follows the screen state only
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false }
    )

    // The sheet content gets the whole view model, while the page underneath only gets state and
    // lambdas that call into the view model.
    AppModalBottomSheet(
        modifier = Modifier.systemBarsPadding(),
        sheetContent = {
            AppBottomSheetContainer {
                InviteBottomSheetContent(model = viewModel)
            }
        },
        sheetState = modalBottomSheetState
    ) {
        InviteSheetContent(
            state = state,
            onCloseClick = { viewModel.onNavigationClick() },
            onShareClick = { viewModel.onShareClick() },
            onCopyClick = { viewModel.onCopyToClipboard() }
        )
    }

    // The effect restarts only when isError changes value. For example, false to true calls show()
    // and true to false calls hide(). Both are suspending animations, which is why they run inside
    // this coroutine.
    LaunchedEffect(state.isError) {
        if (state.isError) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }
}

@Composable
fun InviteButton(onClick: () -> Unit) {
    // The panel's look and content come from ShareCodeComposables.shareCodeContent, so this button
    // only supplies the click handler.
    RoundedPanel(onClick = onClick, content = ShareCodeComposables.shareCodeContent)
}

@Composable
fun InviteSheetContent(
    state: InviteFriendState,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    // Status bar, navigation bar and IME insets are applied to the Scaffold. The padding it
    // computes for the top bar is passed into InviteContent so content starts below the bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = { InviteTopBarContent(onCloseClick = onCloseClick) }
    ) { padding ->
        InviteContent(padding, state, onShareClick, onCopyClick)
    }
}

@Composable
fun InviteCodeRow(code: String, onCopyClick: () -> Unit) {
    // Only the inner row holding the code and the copy icon is clickable; the title above it does
    // not trigger a copy.
    Column {
        Text(
            text = stringResource(id = R.string.referral_invite_a_friend_code),
            color = AppColors.textPrimary,
            style = AppTypography.title
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.clickable(onClick = onCopyClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = code,
                color = AppColors.accent,
                style = AppTypography.subtitle
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription marks the icon as decorative. It is tinted with the accent
            // colour to match the code text beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.accent)
            )
        }
    }
}

@Composable
fun InviteDescriptionRow(
    code: String,
    reward: String,
    friendReward: String,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the background and padding, so any size or outer
    // spacing it sets sits outside the surface card.
    Column(
        modifier = modifier
            .background(AppColors.surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp)
    ) {
        Row {
            InviteCodeRow(code = code, onCopyClick = onCopyClick)
            // The weighted spacer takes all leftover width, pushing the share button to the far
            // end while the code column keeps its natural width.
            Spacer(modifier = Modifier.weight(1f))
            InviteButton(onClick = onShareClick)
        }
        Spacer(modifier = Modifier.height(24.dp))
        AppDivider(color = AppColors.divider)
        Spacer(modifier = Modifier.height(24.dp))
        // reward and friendReward are passed in that order as positional format arguments, so
        // their order must match the placeholders in the string resource.
        Text(
            text = stringResource(
                id = R.string.referral_invite_a_friend_code_description,
                reward,
                friendReward
            ),
            color = AppColors.accent,
            style = AppTypography.title
        )
    }
}

@Composable
fun ReferralCountRow(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // The label takes the remaining width via weight(1f), so a long label wraps instead of pushing
    // the count off the end. The count is printed with toString, so a count of 0 shows as "0".
    Row(
        modifier = modifier
            .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_enter_code),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = R.string.referral_invite_a_friend_code_activation),
            modifier = Modifier.weight(1f),
            color = AppColors.textSecondary,
            style = AppTypography.caption
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = count.toString(),
            color = AppColors.textSecondary,
            style = AppTypography.caption
        )
    }
}

@Composable
fun ReferralRewardRow(
    count: Int,
    reward: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp wallet icon is centred in a 32dp highlight circle, which matches the 32dp icon
        // in ReferralCountRow so both rows start with the same width.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(AppColors.highlight, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_menu_wallet),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AppColors.accent)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The weighted column fills the space between the icon and the count, and fillMaxWidth on
        // the title lets it use all of that width.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.referral_invite_a_friend_code_fulfilled),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textSecondary,
                style = AppTypography.caption
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The reward is inserted into the you_got string, and a star icon follows it 2dp
                // away on the same line.
                Text(
                    text = stringResource(id = R.string.referral_invite_a_friend_code_you_got, reward),
                    color = AppColors.highlight,
                    style = AppTypography.caption
                )
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_lstar_16),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The count sits at the row's end after a 12dp gap, in the same style as in
        // ReferralCountRow.
        Text(
            text = count.toString(),
            color = AppColors.textSecondary,
            style = AppTypography.caption
        )
    }
}
