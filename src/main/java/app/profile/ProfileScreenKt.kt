/*
 * Renders the profile screen: ProfileScreen collects ProfileState and side effects from the
 * Orbit-based ProfileViewModel. It derives level progress, XP and visa numbers, and splits the
 * current wallet notification between two balance cards. It then passes plain values and
 * view-model method references to the stateless ProfileContent. ProfileContent lays out a
 * scrollable column with a two-page card pager, a character header, optional quests and
 * statistics, help links and a referral row. Side effects leave the screen as a snackbar, a
 * browser intent, a share sheet or a support email. Pull-to-refresh, a dim overlay and a loading
 * overlay sit on top of the content.
 */
package app.profile

import typography.AppTypography

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.profile.view.ProfileViewModel
import app.reward2.Reward
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import wallet2.HelpAction
import wallet2.ProfileStatisticUIModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.compose.wrappers.BalanceSection
import app.compose.wrappers.GameBalanceCardState
import app.compose.wrappers.StatisticSection
import app.compose.wrappers.CharacterSwitch
import app.compose.wrappers.TransactionStatus
import app.compose.wrappers.WalletState
import app.compose.wrappers.WalletCardState
import app.compose.wrappers.linkList
import app.profile.components.ProfileHeader
import app.profile.components.QuestsSection
import app.profile.components.HorizontalPagerIndicator
import app.ui.AppDivider
import app.ui.LoadingOverlay
import colors.AppColors
import app.util.intents.openUrl
import app.util.intents.sendEmailToSupport
import app.util.shareText

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProfileScreen(viewModel: ProfileViewModel) {
    // Recomposes whenever the view model publishes a new state; profile may be null, so every
    // value derived from it below falls back to zero or null.
    val state: ProfileState by viewModel.collectAsState()
    // Scope tied to this composition; snackbar coroutines started on it are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val profile = state.profile

    // Remembered so the host and its queue survive recomposition; the side-effect handler and
    // SnackbarHost share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the notification the snackbar should display; the side-effect handler writes it just
    // before showSnackbar, and the SnackbarHost content reads it.
    val selectedTransaction = remember { mutableStateOf<TransactionEventModel?>(null) }

    // Keyed on the visa object, so the difference is recomputed only when visa changes; e.g. 30
    // days total and 12 used gives 18, and a null profile gives 0.
    val daysLeft = remember(profile?.visa) {
        if (profile != null) {
            val visa = profile.visa
            visa.daysTotal - visa.daysUsed
        } else {
            0
        }
    }

    // Fraction of the current level done: with start 100, current 150 and next 300 it is 50 / 200
    // = 0.25. A zero span, where next equals start, skips the division and leaves 0, as does a
    // null profile or xp.
    val levelProgress = remember(profile?.xp) {
        var progress = 0f
        profile?.xp?.let {
            val xpTotalForStep = it.next - it.start
            if (xpTotalForStep != 0) {
                progress = (it.current - it.start).toFloat() / xpTotalForStep
            }
        }
        progress
    }

    // Simplifies to next minus current; with the numbers above, 300 - 150 = 150 XP left. A null
    // profile or xp gives 0.
    val xpToNextLevel = remember(profile?.xp) {
        val xp = profile?.xp
        if (xp != null) {
            xp.next - xp.start - (xp.current - xp.start)
        } else {
            0
        }
    }

    // Each event from the view model's side-effect stream is handled here, separately from
    // ProfileState.
    viewModel.collectSideEffect { event ->
        when (event) {
            is ProfileEvent.ShowTransactionNotification -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine; the transaction is stored first so the host content has it when the
                // snackbar appears.
                coroutineScope.launch {
                    selectedTransaction.value = event.event
                    snackbarHostState.showSnackbar(
                        message = "",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            is ProfileEvent.Browse -> openUrl(context, event.url, false)
            is ProfileEvent.InviteAction -> shareText(context, event.text)
            is ProfileEvent.Support -> sendEmailToSupport(context, event.sendTo, null, null, event.file) {
                // Called from the callback given to sendEmailToSupport; it shows a short error
                // toast.
                DeveloperErrorToast()
            }
        }
    }

    // The notification goes to the game balance card (a claim) or to the wallet card depending on
    // its type
    val gameBalanceTransaction = state.walletTransaction
        ?.takeIf { it.type is WalletOperation.Claim }
    // Together with the line above, at most one of the two values is non-null, so a notification
    // never reaches both cards.
    val walletTransaction = state.walletTransaction
        ?.takeIf { it.type !is WalletOperation.Claim }

    // The indicator's refreshing flag comes from state, so it stays shown while state.isRefreshing
    // is true; a pull calls viewModel.refresh().
    val pullRefreshState = rememberPullRefreshState(
        state.isRefreshing,
        onRefresh = { viewModel.refresh() }
    )

    // pullRefresh on the outer Box lets the scrolling content inside pass its drag gestures to
    // pullRefreshState.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        val balance = state.inGameBalance?.lstarBalance ?: ""
        val usdBalance = state.inGameBalance?.usdcBalance ?: ""
        // A missing in-game balance gives zero for the USD value.
        val usdValue = state.inGameBalance?.usdcBalanceValue ?: BigDecimal.ZERO
        // A missing notification leaves both flags false.
        val isGameBalanceTransactionInProgress = gameBalanceTransaction?.status == WalletOperationStatus.PROCESSING
        val isGameBalanceTransactionCompleted = gameBalanceTransaction?.status == WalletOperationStatus.FAILED
        // Method references serve both as callbacks and as remember keys below.
        val onGameBalanceTransactionClick = viewModel::onTransactionClick
        val onBalanceActionsClick = viewModel::showBalanceActions
        val onGameBalanceCardClick = viewModel::onCardClick
        // Rebuilds GameBalanceCardState only when one of the listed keys changes, so the card does
        // not get a new state object on every recomposition.
        val gameBalanceCardState = remember(
            balance,
            usdBalance,
            usdValue,
            onBalanceActionsClick,
            isGameBalanceTransactionInProgress,
            isGameBalanceTransactionCompleted,
            onGameBalanceTransactionClick
        ) {
            GameBalanceCardState(
                balance,
                usdBalance,
                usdValue,
                onBalanceActionsClick,
                onGameBalanceCardClick,
                isGameBalanceTransactionInProgress,
                isGameBalanceTransactionCompleted,
                onGameBalanceTransactionClick
            )
        }

        // Passed unchanged into WalletCardState.
        val walletState = state.wallet
        // The same statuses apply to the wallet card, using only notifications that are not
        // claims.
        val isWalletTransactionInProgress = walletTransaction?.status == WalletOperationStatus.PROCESSING
        val isWalletTransactionCompleted = walletTransaction?.status == WalletOperationStatus.FAILED
        val onWalletTransactionClick = viewModel::onTransactionClick
        val onWalletActionClick = viewModel::showWalletActions
        val onAddWalletClick = viewModel::addWalletClicked
        val onWalletActionsClick = viewModel::showWalletActions
        // As with the balance card, the wallet card state is rebuilt only when one of its keys
        // changes.
        val walletCardState = remember(
            walletState,
            isWalletTransactionInProgress,
            isWalletTransactionCompleted,
            onWalletTransactionClick,
            onWalletActionClick,
            onAddWalletClick,
            onWalletActionsClick
        ) {
            WalletCardState(
                walletState,
                isWalletTransactionInProgress,
                isWalletTransactionCompleted,
                onWalletTransactionClick,
                onWalletActionClick,
                onAddWalletClick,
                onWalletActionsClick
            )
        }

        // Only plain values and callbacks go down; ProfileContent reads nothing from the view
        // model itself. Missing profile fields fall back to 0 for level and energy, and
        // isRegistered is the inverse of the guest flag.
        ProfileContent(
            gameBalanceCardState = gameBalanceCardState,
            walletCardState = walletCardState,
            avatar = state.profile?.avatarUrl,
            level = state.profile?.level ?: 0,
            nickname = state.profile?.name,
            xpToNextLevel = xpToNextLevel,
            levelProgress = levelProgress,
            isRegistered = !state.isGuest,
            energy = state.profile?.energy?.value ?: 0,
            visaDaysLeft = daysLeft,
            isNewCharacterAvailable = state.canImproveCharacter,
            levelTitle = state.profile?.rarityTitle,
            quests = state.quests,
            statistics = state.statistic,
            referralCode = state.referralReward,
            onCharacterClick = viewModel::onCharacterClick,
            onSwitchCharacterClick = viewModel::onChangeProfileClicked,
            onSettingsClick = viewModel::onSettingsClicked,
            onTasksClick = viewModel::onTasksClick,
            onInformationClick = viewModel::onInformationClick,
            onQuestClick = viewModel::onQuestClick,
            onReferralClick = viewModel::onReferralClick
        )

        // Emitted after the content so it sits above it, at the top center of the Box.
        PullRefreshIndicator(
            state.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )

        // Dims the whole screen with 50% black while state.isSentMessage is true, fading and
        // expanding in, and fading and shrinking out.
        AnimatedVisibility(
            visible = state.isSentMessage,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }

    // Sits outside the Box, after it; it is inset from the system bars and kept 16dp from the
    // sides.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // Receives the state holder rather than its value, so it reads the transaction the
        // side-effect handler stored.
        ProfileContentComposable(selectedTransaction)
    }

    // Emitted last, after the content and snackbar host, and only while state.isProgress is true.
    if (state.isProgress) {
        LoadingOverlay()
    }
}

/**
 * Stateless layout of the profile: all data and callbacks arrive as parameters. The column scrolls
 * vertically, and sections with no data are left out entirely.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileContent(
    gameBalanceCardState: GameBalanceCardState,
    walletCardState: WalletCardState,
    avatar: Any?,
    level: Int,
    nickname: String?,
    xpToNextLevel: Int,
    levelProgress: Float,
    isRegistered: Boolean,
    energy: Int,
    visaDaysLeft: Int,
    isNewCharacterAvailable: Boolean,
    levelTitle: String?,
    quests: List<Reward>?,
    statistics: ProfileStatisticUIModel?,
    referralCode: String?,
    onCharacterClick: () -> Unit,
    onSwitchCharacterClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onTasksClick: () -> Unit,
    onInformationClick: (HelpAction) -> Unit,
    onQuestClick: (Reward) -> Unit,
    onReferralClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Two pages; the count must match the indicator's pageCount below and the page branches in
        // the pager.
        val pagerState = rememberPagerState { 2 }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the width left after the spacer and settings button.
            Text(
                text = stringResource(id = R.string.main_profile),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                style = AppTypography.screenTitle
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(
                onClick = onSettingsClick,
                modifier = Modifier.size(36.dp)
            ) {
                Image(painterResource(R.drawable.ic_settings), contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Page 0 shows the game balance card and any other page shows the wallet card; the 16dp
        // content padding lets the neighbouring card show at the sides.
        HorizontalPager(
            modifier = Modifier,
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp
        ) { page ->
            if (page == 0) {
                BalanceSection(gameBalanceCardState, Modifier.fillMaxWidth())
            } else {
                WalletState(walletCardState, Modifier.fillMaxWidth())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Centered under the pager; it follows pagerState to mark the current page.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = 2,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = AppColors.textPrimary,
            inactiveColor = AppColors.gray,
            indicatorWidth = 7.dp
        )
        Spacer(modifier = Modifier.height(32.dp))
        CharacterSwitch(
            isNewCharacterAvailable,
            Modifier.padding(horizontal = 16.dp),
            onSwitchCharacterClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(AppColors.panelBackground, RoundedCornerShape(16.dp))
        ) {
            // clickable comes before padding, so taps anywhere in the header, padding included,
            // call onCharacterClick.
            ProfileHeader(
                avatar,
                level,
                nickname,
                xpToNextLevel,
                levelProgress,
                energy,
                visaDaysLeft,
                levelTitle,
                Modifier
                    .clickable { onCharacterClick() }
                    .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                isRegistered
            )
        }
        // Quests appear only when the list is non-null and non-empty; the spacer is inside the
        // check, so no gap is left when they are absent.
        if (!quests.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(32.dp))
            QuestsSection(
                quests,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onQuestClick,
                onTasksClick
            )
        }
        // The same rule applies to statistics: spacer and section appear only when they are
        // non-null.
        if (statistics != null) {
            Spacer(modifier = Modifier.height(32.dp))
            StatisticSection(
                statistics,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Lists every HelpAction value in declaration order; a tap passes that action to
        // onInformationClick.
        linkList(
            HelpAction.values().toList(),
            onInformationClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        ReferralInviteSection(
            referralCode,
            onReferralClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Shows the developer-error string resource as a short toast on this context.
 */
private fun Context.DeveloperErrorToast() {
    Toast.makeText(this, R.string.settings_write_developers_error, Toast.LENGTH_SHORT)
        .show()
}

/**
 * Invite-a-friend row: title, a description that embeds the referral string, and a trailing arrow,
 * all on one panel.
 */
@Composable
private fun ReferralInviteSection(
    refferalString: String?,
    onReferralClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after background and padding, so only the area inside the 16dp by 20dp
    // padding takes taps, while the background covers the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.panelBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .clickable(onClick = onReferralClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_invite_friends), contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(
                stringResource(R.string.referral_invite_a_friend_title),
                color = AppColors.textPrimary,
                style = AppTypography.cardTitle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null referral string is replaced before it is formatted into the description
                // resource; a 12dp icon follows the text.
                Text(
                    stringResource(R.string.referral_invite_a_friend_description, refferalString ?: ""),
                    color = AppColors.textPrimary,
                    style = AppTypography.cardDescription
                )
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painterResource(R.drawable.ic_lstar),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
        // weight(1f) takes the free width and pushes the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.gray)
        )
    }
}
