/*
 * Draws the wallet settings screen: a top bar with a back action above a scrolling column of two
 * settings rows, one for the private key and one for resetting the passcode. The screen holds no
 * state; each click goes straight to a lambda the caller supplied, so navigation stays with the
 * caller.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings5.SettingsRow
import app.settings5.SettingsSpacer
import app.ui.TopBar
import org.letmespeak.R

@Composable
fun WalletSettingsScreen(
    onNavigationClick: () -> Unit,
    onPrivateKeyClick: () -> Unit,
    onResetPasscodeClick: () -> Unit
) {
    // Status bar, navigation bar and keyboard insets are applied on the Scaffold, so the content
    // padding below only adds the Scaffold's own spacing plus a 16 dp side margin.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            TopBar(
                titleRes = R.string.wallet_settings_title,
                onNavigationClick = onNavigationClick
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Gap between the top bar and the first row.
            Spacer(modifier = Modifier.height(24.dp))
            SettingsRow(
                label = stringResource(id = R.string.wallet_settings_private_key_title),
                iconResId = R.drawable.ic_password,
                onClick = onPrivateKeyClick
            )
            // Separates the two rows.
            SettingsSpacer()
            SettingsRow(
                label = stringResource(id = R.string.wallet_settings_reset_passcode_title),
                iconResId = R.drawable.ic_wallet_lock,
                onClick = onResetPasscodeClick
            )
        }
    }
}
