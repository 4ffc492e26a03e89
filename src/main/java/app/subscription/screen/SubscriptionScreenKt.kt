/*
 * Builds a subscription screen in Compose, and SubscriptionScreen is its entry point. It reads
 * view-model state for the main content and listens for view-model side effects. Each side effect
 * is turned into a local sheet state, and then a modal bottom sheet is shown. The sheet shows
 * either an error body or the character-purchase section. The main content crossfades whenever
 * isSubscribed changes. SubscriptionLayout layers the scrollable SubscriptionContent, a bottom
 * action panel, a close button and loading overlays, and SubscriptionContent lists the benefit
 * rows with BenefitRow.
 */
package app.subscription.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.SubscriptionState
import app.subscription4.SubscriptionItem
import app.subscription4.SubscriptionState as SubscriptionSheetState
import app.ui.AppBottomSheetContainer
import app.ui.AppModalBottomSheet
import app.ui.FlagLoadingOverlay
import app.ui.SecondaryButton
import app.ui.ToggleButton
import app.ui.YellowTextPanel
import colors.AppColors
import app.ui.AppDivider
import typography.AppTypography
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Round close icon with a tap handler. The 16dp icon plus 8dp padding on each side makes a 32x32dp
 * box, so the 32dp corner radius is clamped and the shape becomes a circle. The clickable modifier
 * comes before the padding, so the padding is part of the tap area.
 */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(AppColors.primary, RoundedCornerShape(32.dp))
            .clickable { onClick() }
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Scrollable body of the paywall: header image, title, description, a card of benefit rows, then
 * centred referral and restore links. Null texts from the state are shown as empty strings.
 */
@Composable
fun SubscriptionContent(
    state: SubscriptionState,
    onRestore: () -> Unit,
    onReferral: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole column scrolls, and SubscriptionLayout gives it weight(1f), so it fills the height
    // above the action panel and scrolls within it.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        val config = state.config
        // config may be null, and then the image model passed is null.
        AsyncImage(
            model = config?.headerImage,
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = state.title ?: "",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.headlineLarge
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = state.description ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge
        )
        Spacer(Modifier.height(24.dp))
        // The first horizontal padding is the outer margin and sits before the background. The
        // second padding insets the rows inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = 24.dp, vertical = 4.dp)
        ) {
            // Dividers go only between rows: 3 items give 2 dividers. An empty list gives no rows
            // or dividers, but the card is still drawn with its 4dp vertical padding.
            state.items.forEachIndexed { index, item ->
                BenefitRow(item)
                if (index != state.items.lastIndex) {
                    AppDivider(color = AppColors.divider)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // The two weighted spacers take equal shares of the spare width, so the links are centred.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            // The referral link and its 4dp dot separator appear only when canReferral is set.
            // Otherwise the restore link is centred alone.
            if (state.canReferral) {
                // Here padding comes before clickable, so the 12dp margin is outside the tap area,
                // unlike CloseButton.
                Text(
                    text = stringResource(R.string.referral_menu_enter_code),
                    modifier = Modifier
                        .padding(12.dp)
                        .clickable(onClick = onReferral),
                    color = AppColors.primary,
                    style = AppTypography.labelLarge
                )
                Box(
                    Modifier
                        .size(4.dp)
                        .background(AppColors.secondary, CircleShape)
                )
            }

            Text(
                text = stringResource(R.string.subscription_restore_action),
                modifier = Modifier
                    .padding(12.dp)
                    .clickable(onClick = onRestore),
                color = AppColors.primary,
                style = AppTypography.labelLarge
            )
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * item.icon and item.title are resource ids that are resolved here through painterResource and
 * stringResource.
 */
@Composable
fun BenefitRow(item: SubscriptionItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(item.title),
            color = AppColors.primary,
            style = AppTypography.bodyMedium
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionScreen(viewModel: SubscriptionViewModel) {
    // collectAsState gives a State, and reading state.value below recomposes the screen when
    // isSubscribed changes.
    val state = viewModel.collectAsState()
    val scope = rememberCoroutineScope()

    // Stays null until the first side effect arrives, and the sheet then holds only a zero-height
    // spacer.
    var sheetState by remember { mutableStateOf<SubscriptionSheetState?>(null) }
    // skipHalfExpanded makes show() go straight to the expanded state.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // sheetState is set before show() is launched, so the sheet opens with the matching body. Both
    // effect types open the sheet, and NavigateBack maps to Idle, which shows the purchase
    // section.
    viewModel.collectSideEffect { effect ->
        sheetState = when (effect) {
            is SubscriptionEffect.SubscriptionError ->
                SubscriptionSheetState.SubscriptionError(effect.error)

            SubscriptionEffect.NavigateBack ->
                SubscriptionSheetState.Idle
        }
        // show() is a suspending animation, so it is launched in the composition-bound scope
        // rather than called inline.
        scope.launch { bottomSheetState.show() }
    }

    AppModalBottomSheet(
        modifier = Modifier.systemBarsPadding(),
        sheetContent = {
            when (val sheet = sheetState) {
                is SubscriptionSheetState.SubscriptionError ->
                    AppBottomSheetContainer(topPadding = 28.dp) {
                        // SubscriptionErrorContent receives the sheet, scope and sheet state, and
                        // the value it returns is invoked at once.
                        SubscriptionErrorContent(sheet, scope, bottomSheetState)()
                    }

                // Both handlers are built from the view model, and the buy handler also receives
                // the scope and sheet state.
                SubscriptionSheetState.Idle ->
                    CharacterPurchaseSection(
                        onContinue = ContinueClickReference(viewModel),
                        onBuy = AccessClickAction(viewModel, scope, bottomSheetState)
                    )

                // Covers the time before any effect, when the sheet still needs some content.
                null ->
                    Spacer(Modifier.height(0.dp))
            }
        },
        sheetState = bottomSheetState,
        content = {
            Crossfade(targetState = state.value.isSubscribed) {
                // The crossfaded value is passed on as it, so the outgoing frame keeps its old
                // isSubscribed value during the animation.
                SubscriptionScreenContent(state, viewModel)(it)
            }
        }
    )
}

/**
 * Sheet body offering to continue or to buy a character. Only its top corners are rounded, so it
 * meets the sheet edge flush.
 */
@Composable
fun CharacterPurchaseSection(
    onContinue: () -> Unit,
    onBuy: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(40.dp))

        Image(
            painter = painterResource(R.drawable.ic_private_key),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.subscription_common_character_title),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.headlineLarge
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.subscription_common_character_description),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge
        )

        Spacer(Modifier.height(28.dp))

        // ToggleButton takes a string resource id, while SecondaryButton below takes an already
        // resolved string.
        ToggleButton(
            textRes = R.string.paywall_common_character_continue,
            onClick = onContinue
        )

        Spacer(Modifier.height(12.dp))

        SecondaryButton(
            text = stringResource(R.string.purchase_character_title),
            onClick = onBuy
        )

        Spacer(Modifier.height(18.dp))
    }
}

@Composable
fun SubscriptionLayout(
    state: SubscriptionState,
    onClose: () -> Unit,
    onRestore: () -> Unit,
    onReferral: () -> Unit,
    onPurchase: () -> Unit
) {
    // Box children stack in order, so CloseButton draws above the content and the
    // purchase-progress FlagLoadingOverlay draws above both.
    Box(modifier = Modifier.fillMaxSize()) {
        // While isEmptyProgress is set, only the overlay is composed: no content, no close button,
        // and isPurchaseProgress has no effect.
        if (state.isEmptyProgress) {
            FlagLoadingOverlay()
        } else {
            // SubscriptionContent takes the leftover height, so the action panel stays pinned at
            // the bottom while the content scrolls.
            Column(modifier = Modifier.fillMaxSize()) {
                SubscriptionContent(
                    state = state,
                    onRestore = onRestore,
                    onReferral = onReferral,
                    modifier = Modifier.weight(1f)
                )
                // A null action shows an empty label. The panel has 16dp side padding and a 16dp
                // bottom margin.
                YellowTextPanel(
                    text = state.action ?: "",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    onClick = onPurchase
                )
            }
            // Aligned to the top start of the Box and pushed 40dp down from the top edge.
            CloseButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 40.dp)
            )
            // Covers the content and the close button while a purchase runs, without removing them
            // from the layout.
            if (state.isPurchaseProgress)
                FlagLoadingOverlay()
        }
    }
}
