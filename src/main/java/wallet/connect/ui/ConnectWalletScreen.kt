/*
 * Lays out the connect or reconnect wallet form: a back-button top bar, a title, a description, a
 * key input and two buttons. The three branches on screenType pick the title, the description and
 * the primary button text. The two reconnect variants share a title and button and differ only in
 * description. For those two, the public key is formatted into the description and its first
 * occurrence is restyled as accent text. All user actions go back through the passed-in callbacks,
 * and a loading overlay is added while showFlag is set.
 */
package wallet.connect.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.amount.InputField
import app.model.type.ItemType as ConnectWalletScreenType
import typography.AppTypography
import colors.AppColors
import app.ui.LoadingOverlay
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.TopBarWithSlots
import org.letmespeak.R

@Composable
fun ConnectWalletScreen(
    key: String,
    keyReadOnly: Boolean,
    keyText: String?,
    showFlag: Boolean,
    publicKey: String,
    screenType: ConnectWalletScreenType,
    onKeyChange: (String) -> Unit,
    onConnectWalletClick: () -> Unit,
    onRestoreFromBackupClick: () -> Unit,
    onNavigationClick: () -> Unit,
) {
    // System-bar padding is applied to the whole Scaffold, so the top bar and body both stay clear
    // of the status and navigation bars.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            TopBarWithSlots(
                {},
                navigationIcon = {
                    IconButton(
                        onClick = onNavigationClick
                    ) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
                }
            )
        }
    ) { paddings ->
        val title = when (screenType) {
            is ConnectWalletScreenType.ItemTypeOne -> {
                stringResource(id = R.string.connect_wallet_title)
            }

            is ConnectWalletScreenType.ItemTypeThree,
            is ConnectWalletScreenType.ItemTypeTwo -> {
                stringResource(id = R.string.reconnect_wallet_title)
            }
        }
        // Each branch returns an AnnotatedString so the reconnect variants can carry a styled span
        // while the plain variant does not.
        val description = when (screenType) {
            is ConnectWalletScreenType.ItemTypeOne -> {
                val descriptionText = stringResource(id = R.string.connect_wallet_description)
                buildAnnotatedString {
                    append(descriptionText)
                }
            }

            is ConnectWalletScreenType.ItemTypeThree -> {
                val descriptionText = stringResource(
                    id = R.string.reconnect_wallet_description,
                    publicKey
                )
                // indexOf gives the first match, or -1 if the formatted text lacks the key. For
                // example, "Reconnect ABC now" with key "ABC" gives start 10 and a span from 10 to
                // 13.
                val start = descriptionText.indexOf(publicKey)
                buildAnnotatedString {
                    append(descriptionText)
                    // Highlights the public key inside the description
                    if (start >= 0) {
                        addStyle(AppTypography.bodyAccent.toSpanStyle(), start, start + publicKey.length)
                    }
                }
            }

            is ConnectWalletScreenType.ItemTypeTwo -> {
                val descriptionText = stringResource(
                    id = R.string.reconnect_wallet_for_reset_passcode_description,
                    publicKey
                )
                // Same span logic as the ItemTypeThree branch, applied to the reset-passcode
                // wording.
                val start = descriptionText.indexOf(publicKey)
                buildAnnotatedString {
                    append(descriptionText)
                    // Highlights the public key inside the description
                    if (start >= 0) {
                        addStyle(AppTypography.bodyAccent.toSpanStyle(), start, start + publicKey.length)
                    }
                }
            }
        }
        // Holds a resource id rather than a string because PrimaryButton takes textRes.
        val buttonText = when (screenType) {
            is ConnectWalletScreenType.ItemTypeOne -> {
                R.string.connect_wallet_button
            }

            is ConnectWalletScreenType.ItemTypeThree,
            is ConnectWalletScreenType.ItemTypeTwo -> {
                R.string.reconnect_wallet_button
            }
        }
        // The Scaffold's inner padding is applied first so content sits below the top bar, then a
        // 16dp horizontal margin.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            Text(
                text = description,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            Spacer(
                modifier = Modifier
                    .height(28.dp)
            )
            // When the key is read-only, the label is keyText, which may be null. Otherwise the
            // placeholder string shows only once some key has been typed, and an empty key gets no
            // label.
            val text = if (keyReadOnly) {
                keyText
            } else if (key.isNotEmpty()) {
                stringResource(id = R.string.connect_wallet_text_placeholder)
            } else {
                null
            }
            InputField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = key,
                label = text,
                enabled = keyReadOnly,
                onDone = remember(onConnectWalletClick) {
                    WalletTextFieldCallback(onConnectWalletClick)
                },
                onValueChange = onKeyChange,
            )
            // The weighted spacer takes all remaining height, pushing both buttons to the bottom
            // of the column.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            PrimaryButton(
                textRes = buttonText,
                onClick = onConnectWalletClick
            )
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            SecondaryButton(
                text = stringResource(id = R.string.wallet_private_key_restore_from_google_drive),
                onClick = onRestoreFromBackupClick
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }
    // The overlay is emitted after and outside the Scaffold, only while showFlag is true.
    if (showFlag) {
        LoadingOverlay()
    }
}
