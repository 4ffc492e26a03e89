/*
 * Lays out the create-wallet prompt and wires it to CreateWalletViewModel. CreateWalletRoute
 * collects the view model's state and feeds its screenType into the stateless CreateWalletScreen,
 * passing view-model method references as the click handlers. CreateWalletScreen picks its title
 * and description strings by screen type. It then stacks an image, two texts and two buttons in a
 * horizontally centred column.
 */
package app.wallet.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import app.ui.IconLabel
import app.ui.ToggleButton
import app.ui.TopBarWithSlots
import composestate.collectState
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import org.letmespeak.R

/**
 * The screen holds no state, so every action leaves through the three callbacks and previews can
 * pass empty lambdas.
 */
@Composable
fun CreateWalletScreen(
    screenType: WalletScreenType,
    showToolbar: Boolean = true,
    onCreateWalletClick: () -> Unit,
    onAlreadyHaveWalletClick: () -> Unit,
    onNavigationClick: () -> Unit,
) = Scaffold(
    modifier = Modifier
        .statusBarsPadding()
        .navigationBarsPadding()
        .imePadding(),
    topBar = {
        if (showToolbar) {
            TopBarWithSlots(
                title = {},
                navigationIcon = toolbarContent(onNavigationClick),
            )
        }
    },
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(it)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because these when expressions are used as values they must be exhaustive, so adding a
        // screen type means adding a string branch to both.
        val title = when (screenType) {
            WalletScreenType.Common -> stringResource(R.string.wallet_add_wallet_title)
            WalletScreenType.Paywall -> stringResource(R.string.paywall_create_wallet_title)
            WalletScreenType.ForCollect -> stringResource(R.string.wallet_add_wallet_for_collect_title)
        }
        val description = when (screenType) {
            WalletScreenType.Common -> stringResource(R.string.wallet_add_wallet_description)
            WalletScreenType.Paywall -> stringResource(R.string.paywall_create_wallet_description)
            WalletScreenType.ForCollect -> stringResource(R.string.wallet_add_wallet_for_collect_description)
        }
        // This weighted spacer and the one after the description split the leftover height
        // equally, which centres the image and texts vertically above the buttons.
        Spacer(modifier = Modifier.weight(1f))
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_paywall_create_wallet),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = title,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.headline,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = description,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.weight(1f))
        IconLabel(
            textRes = R.string.wallet_add_already_have_wallet_button,
            onClick = onAlreadyHaveWalletClick,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The create action sits lowest, below the link for an existing wallet.
        ToggleButton(
            textRes = R.string.wallet_add_create_new_wallet_button,
            onClick = onCreateWalletClick,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun CreateWalletRoute(
    viewModel: CreateWalletViewModel,
) {
    // The delegated state is re-read on each emission, which recomposes the screen with the new
    // screenType.
    val state by viewModel.collectState()
    // The paywall variant hides the toolbar, so there the only way back is the system back press
    // that the fragment routes to onBackPressed.
    CreateWalletScreen(
        screenType = state.screenType,
        showToolbar = state.screenType != WalletScreenType.Paywall,
        onCreateWalletClick = viewModel::createWallet,
        onAlreadyHaveWalletClick = viewModel::connectWallet,
        onNavigationClick = viewModel::onBackPressed,
    )
}
