/*
 * Draws the private key screen from plain parameters and holds no state of its own. Every user
 * action leaves through a callback. Content builds a scaffold with an optional back arrow, then an
 * image, a title, a description, the key and a bottom action area, all chosen by screenType. In
 * settings mode, isLoading and hasBackup decide the action area, and Loading fills in while a
 * backup check runs. The progress overlay is emitted alongside the scaffold when showProgress is
 * set.
 */
package app.wallet.secretkey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.amount.PrivateKey
import app.ui.ActionButton
import app.ui.FlagLoadingOverlay
import app.ui.IconLabel
import app.ui.ToggleButton
import app.ui.TopBarWithSlots
import app.ui.linearProgress
import typography.AppTypography
import colors.AppColors
import org.letmespeak.R
import wallet4.WalletAction

object WalletSecretKeyScreen {
    /**
     * hasBackup and isLoading are read only in WalletSettings mode. onBackUpLaterClick is wired
     * only for CreateWallet and CloudBackup, and onNavigationClick is reachable only from the
     * settings back arrow.
     */
    @Composable
    fun Content(
        key: String,
        screenType: WalletAction,
        hasBackup: Boolean,
        showProgress: Boolean,
        isLoading: Boolean,
        onCopyToClipboardClick: () -> Unit,
        onBackUpClick: () -> Unit,
        onBackUpLaterClick: () -> Unit,
        onNavigationClick: () -> Unit
    ) {
        // Status and navigation bar padding keep both the top bar and the content clear of the
        // system bars.
        Scaffold(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            topBar = {
                TopBarWithSlots(
                    title = {},
                    navigationIcon = {
                        if (screenType == WalletAction.WalletSettings) {
                            // Only the settings flow gets a back arrow. With an empty title, the
                            // other flows show a blank top bar.
                            IconButton(onClick = onNavigationClick) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        }
                    }
                )
            },
            content = {
                val title = when (screenType) {
                    // This when is an expression with no else branch, so it has to name every
                    // WalletAction value. Adding a new action will not compile until it gets a
                    // title here.
                    WalletAction.CreateWallet -> stringResource(
                        R.string.wallet_private_key_created_title
                    )

                    WalletAction.WalletSettings -> stringResource(
                        R.string.wallet_private_key_title
                    )

                    WalletAction.CloudBackup -> stringResource(
                        R.string.wallet_private_key_wallet_should_be_protected_title
                    )
                }

                val description = when (screenType) {
                    // Only settings has its own description. CreateWallet and CloudBackup share
                    // the general text.
                    WalletAction.WalletSettings -> stringResource(
                        R.string.wallet_private_key_settings_description
                    )

                    else -> stringResource(
                        R.string.wallet_private_key_description
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(R.drawable.ic_private_key),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = title,
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.title
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = description,
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.body
                    )

                    Spacer(modifier = Modifier.height(28.dp))

                    // Copy requests are passed straight through to the caller's
                    // onCopyToClipboardClick.
                    PrivateKey(
                        key = key,
                        modifier = Modifier.fillMaxWidth(),
                        onCopyToClipboardClick = onCopyToClipboardClick
                    )

                    // The weighted spacer takes the leftover height of the full-size Column, which
                    // pushes the buttons to the bottom. This only works because the Column has a
                    // bounded height from fillMaxSize.
                    Spacer(modifier = Modifier.weight(1f))

                    when (screenType) {
                        WalletAction.WalletSettings -> {
                            // Loading takes priority over the backup flag. For example, isLoading
                            // = true with hasBackup = true shows the spinner, not the delete
                            // label.
                            if (isLoading) {
                                Loading()
                            } else if (hasBackup) {
                                // The delete label and the backup toggle both call onBackUpClick,
                                // so the caller has to use hasBackup to decide what the click
                                // means.
                                IconLabel(
                                    textRes = R.string.settings_wallet_private_key_delete_backup_button,
                                    onClick = onBackUpClick
                                )
                            } else {
                                ToggleButton(
                                    textRes = R.string.settings_wallet_private_key_backup_button,
                                    onClick = onBackUpClick
                                )
                            }
                        }

                        // Both creation and cloud backup flows offer a "later" button above a
                        // Google Drive backup toggle. The two buttons go to different callbacks.
                        WalletAction.CreateWallet,
                        WalletAction.CloudBackup -> {
                            ActionButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(
                                    R.string.wallet_private_key_backup_to_cloud_later_button
                                ),
                                onClick = onBackUpLaterClick
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            ToggleButton(
                                textRes = R.string.wallet_private_key_backup_to_google_drive_button,
                                onClick = onBackUpClick
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        )

        // The overlay is a sibling of the Scaffold inside the caller's layout. It covers the
        // screen only when that parent stacks its children.
        if (showProgress) {
            FlagLoadingOverlay()
        }
    }

    @Composable
    fun Loading() {
        // The fixed 56dp height holds the button area's space while loading, and the rounded card
        // background frames the small progress indicator.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(AppColors.cardBackground, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            linearProgress(
                color = AppColors.progressColor,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
