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
import com.example.englishapp.feature.profile.view.model.ProfileInformationUIItem
import com.example.englishapp.feature.profile.view.model.ProfileMenuUIItem
import com.example.englishapp.feature.profile.view.model.ProfileStatisticsUIItem
import com.example.englishapp.feature.quest.reward.view.model.QuestItemUiModel
import com.example.englishapp.feature.settings.new_settings.view.model.SocialType
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.profile.components.GameBalanceCard
import app.compose.wrappers.GameBalanceCardState
import app.profile.components.ProfileHeader
import app.profile.components.ProfileInformationSection
import app.profile.components.ProfileMenuItem
import app.profile.components.ProfileStatisticsSection
import app.profile.components.QuestsSection
import app.profile.components.SwitchCharacterButton
import app.profile.components.TransactionSnackbarContent
import app.profile.components.WalletCard
import app.profile.components.WalletCardState
import app.transactions.TransactionNotification
import app.transactions.types.TransactionType
import app.ui.cards.CardColors
import app.ui.AppDivider
import app.ui.LoadingOverlay
import app.ui.pager.HorizontalPagerIndicator
import app.ui.snackbar.AppSnackbar
import colors.AppColors
import app.util.intents.openUrl
import app.util.intents.sendEmailToSupport
import app.util.shareText

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProfileScreen(viewModel: ProfileViewModel) {
    val state: ProfileState by viewModel.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Profile is nullable. Every value derived from it below falls back to 0 or null.
    val profile = state.profile

    val snackbarHostState = remember { SnackbarHostState() }
    val selectedTransaction = remember { mutableStateOf<TransactionNotification?>(null) }

    // Keyed on the visa object, so it recomputes only when that changes. With no profile it is 0.
    // The difference is not clamped: 30 total and 12 used gives 18, and more days used than total
    // gives a negative number.
    val daysLeft = remember(profile?.visa) {
        if (profile != null) {
            val visa = profile.visa
            visa.daysTotal - visa.daysUsed
        } else {
            0
        }
    }

    // Fraction of the current level already earned. For example, start 100, next 300 and current
    // 150 give 50 / 200 = 0.25. A zero-width step leaves it at 0 instead of dividing by zero.
    // Nothing clamps it to the 0..1 range.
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

    // This reduces to next - current. With the numbers above that is 300 - 150 = 150. It is 0 when
    // there is no profile.
    val xpToNextLevel = remember(profile?.xp) {
        val xp = profile?.xp
        if (xp != null) {
            xp.next - xp.start - (xp.current - xp.start)
        } else {
            0
        }
    }

    viewModel.collectSideEffect { event ->
        when (event) {
            is ProfileEvent.ShowTransactionNotificationEvent -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine and later events are not held up.
                coroutineScope.launch {
                    // This must be set before showSnackbar, because the snackbar content renders
                    // this value rather than the message.
                    selectedTransaction.value = event.event
                    // The message is empty because the host draws custom content from
                    // selectedTransaction.
                    snackbarHostState.showSnackbar(
                        message = "",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            is ProfileEvent.BrowseEvent -> openUrl(context, event.url, false)
            is ProfileEvent.InviteActionEvent -> shareText(context, event.text)
            is ProfileEvent.SupportEvent -> sendEmailToSupport(context, null, null, null, null) {
                // The lambda has a Context receiver, which the extension below needs.
                app.profile.DeveloperErrorToast()
            }
        }
    }

    // The notification goes to the game balance card or to the wallet card depending on its type
    val gameBalanceTransaction = state.transactionNotification
        ?.takeIf { it.type is TransactionType.InGame }
    val walletTransaction = state.transactionNotification
        ?.takeIf { it.type !is TransactionType.InGame }

    // Pulling anywhere over the Box below triggers viewModel.refresh(). The indicator follows
    // state.isRefreshing.
    val pullRefreshState = rememberPullRefreshState(
        state.isRefreshing,
        onRefresh = { viewModel.refresh() }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Until the balance loads, the card gets empty strings and a zero value.
        val balance = state.inGameBalance?.balance ?: ""
        val usdBalance = state.inGameBalance?.usdBalance ?: ""
        val usdValue = state.inGameBalance?.usdValue ?: BigDecimal.ZERO
        // Status 1 means in progress and 2 means completed. A missing notification maps to 0, so
        // both flags are false.
        val isGameBalanceTransactionInProgress = (gameBalanceTransaction?.status ?: 0) == 1
        val isGameBalanceTransactionCompleted = (gameBalanceTransaction?.status ?: 0) == 2
        val onGameBalanceTransactionClick = viewModel::onTransactionClick
        val onBalanceActionsClick = viewModel::showBalanceActions
        val onGameBalanceCardClick = viewModel::onCardClick
        // Bound references to the same view-model method compare equal, so these keys do not
        // change on every recomposition.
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

        val walletState = state.walletState
        // The same status codes apply to the wallet card, using only notifications that are not
        // in-game.
        val isWalletTransactionInProgress = (walletTransaction?.status ?: 0) == 1
        val isWalletTransactionCompleted = (walletTransaction?.status ?: 0) == 2
        val onWalletTransactionClick = viewModel::onTransactionClick
        val onWalletActionClick = viewModel::onWalletActionClick
        val onAddWalletClick = viewModel::addWalletClicked
        val onWalletActionsClick = viewModel::showWalletActions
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

        ProfileContent(
            gameBalanceCardState = gameBalanceCardState,
            walletCardState = walletCardState,
            avatar = state.profile?.avatarUrl,
            level = state.profile?.level ?: 0,
            nickname = state.profile?.nickname,
            streak = state.profile?.streak ?: 0,
            xpToNextLevel = xpToNextLevel,
            levelProgress = levelProgress,
            isRegistered = !state.isGuest,
            energy = state.profile?.energy?.amount ?: 0,
            visaDaysLeft = daysLeft,
            isNewCharacterAvailable = state.isNewCharacterAvailable,
            levelTitle = state.levelTitle,
            quests = state.quests,
            statistics = state.statistics,
            referralCode = state.referralCode,
            onCharacterClick = viewModel::onCharacterClick,
            onSwitchCharacterClick = viewModel::onChangeProfileClicked,
            menuItems = state.menuItems,
            onMenuClick = viewModel::onProfileMenuItemClick,
            onSettingsClick = viewModel::onSettingsClicked,
            onTasksClick = viewModel::onTasksClick,
            onInformationClick = viewModel::onInformationClick,
            onQuestClick = viewModel::onQuestClick,
            onSocialClick = viewModel::onSocialClick,
            onReferralClick = viewModel::onReferralClick
        )

        // Drawn after the content so it appears on top, pinned to the top centre.
        PullRefreshIndicator(
            state.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )

        // The dimming layer is declared after the content and indicator, so it covers both at 50%
        // black while the overlay is visible.
        AnimatedVisibility(
            visible = state.isOverlayVisible,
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

    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        AppSnackbar {
            // This reads the transaction stored just before showSnackbar was called.
            TransactionSnackbarContent(selectedTransaction.value)
        }
    }

    // The loader is emitted last and only while loading.
    if (state.isLoading) {
        LoadingOverlay()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileContent(
    gameBalanceCardState: GameBalanceCardState,
    walletCardState: WalletCardState,
    avatar: Any?,
    level: Int,
    nickname: String?,
    streak: Int,
    xpToNextLevel: Int,
    levelProgress: Float,
    isRegistered: Boolean,
    energy: Int,
    visaDaysLeft: Int,
    isNewCharacterAvailable: Boolean,
    levelTitle: String?,
    quests: List<QuestItemUiModel>?,
    statistics: ProfileStatisticsUIItem?,
    referralCode: String?,
    onCharacterClick: () -> Unit,
    onSwitchCharacterClick: () -> Unit,
    menuItems: List<ProfileMenuUIItem>,
    onMenuClick: (ProfileMenuUIItem) -> Unit,
    onSettingsClick: () -> Unit,
    onTasksClick: () -> Unit,
    onInformationClick: (ProfileInformationUIItem) -> Unit,
    onQuestClick: (QuestItemUiModel) -> Unit,
    onSocialClick: (SocialType) -> Unit,
    onReferralClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // This state is shared by the pager and its indicator so the dots follow swipes.
        val pagerState = rememberPagerState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.main_profile),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                style = AppTypography.screenTitle
            )
            // Keeps 8 dp between the weighted title and the settings button.
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(
                onClick = onSettingsClick,
                modifier = Modifier.size(36.dp)
            ) {
                Image(painterResource(R.drawable.ic_settings), contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The page count must match the indicator below. Page 0 is the game balance card and every
        // other page is the wallet.
        HorizontalPager(
            pageCount = 2,
            modifier = Modifier,
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp
        ) { page ->
            if (page == 0) {
                GameBalanceCard(gameBalanceCardState, Modifier.fillMaxWidth())
            } else {
                WalletCard(walletCardState, Modifier.fillMaxWidth())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Keep this page count equal to the pager's.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = 2,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = AppColors.textPrimary,
            inactiveColor = AppColors.gray,
            indicatorWidth = 7.dp
        )
        Spacer(modifier = Modifier.height(32.dp))
        SwitchCharacterButton(
            isNewCharacterAvailable,
            Modifier.padding(horizontal = 16.dp),
            onSwitchCharacterClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(CardColors.Background, RoundedCornerShape(16.dp))
        ) {
            // The clickable comes before the padding, so the whole padded header reacts to taps.
            ProfileHeader(
                avatar,
                level,
                nickname,
                streak,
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
            AppDivider(Modifier.fillMaxWidth())
            // Dividers go only between items and never after the last one. An empty list draws no
            // items and no dividers.
            menuItems.forEachIndexed { ind, it ->
                ProfileMenuItem(
                    it,
                    Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    { onMenuClick(it) }
                )
                if (ind != menuItems.lastIndex) {
                    AppDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
        }
        // The quests section and its spacer are skipped when the list is null or empty.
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
        // The statistics section and its spacer are skipped when there are no statistics.
        if (statistics != null) {
            Spacer(modifier = Modifier.height(32.dp))
            ProfileStatisticsSection(
                statistics,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Every entry of the enum is shown, in declaration order.
        ProfileInformationSection(
            ProfileInformationUIItem.values().toList(),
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
 * This shows a short toast with the write-developers error message.
 */
private fun Context.DeveloperErrorToast() {
    Toast.makeText(this, R.string.settings_write_developers_error, Toast.LENGTH_SHORT)
        .show()
}

@Composable
private fun ReferralInviteSection(
    refferalString: String?,
    onReferralClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clickable comes after the background and padding, so only the area inside the 16/20 dp
    // padding reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(CardColors.Background, RoundedCornerShape(16.dp))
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
        // Takes the remaining width so the arrow sits at the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.gray)
        )
    }
}
