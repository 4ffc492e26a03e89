/*
 * Renders the settings menu and connects it to the view model. State comes from the view model's
 * store, and side effects become platform actions such as opening a link, writing to support or
 * sharing text. User input goes back as intents or as direct view-model calls. Whether the exit
 * dialog shows is local UI state: the logout button opens it, and either the dismiss request or a
 * Dismiss effect closes it.
 */
package app.settings5

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.model.SettingsItem
import app.ui.AppDivider
import app.ui.LoadingOverlay
import app.ui.ToggleButton
import app.util.intents.openUrl
import app.util.intents.sendEmailToSupport
import app.util.shareText
import colors.AppColors
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent
import typography.AppTypography

/**
 * The settings menu: its entries, the energy reminder switch, and log out behind the exit dialog.
 */
@Composable
fun SettingScreen(viewModel: SettingsViewModel) {
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    // Held with remember, so it survives recomposition but goes back to false when the screen
    // leaves composition.
    var showExitDialog by remember { mutableStateOf(false) }
    // Without the notification permission the reminder switch asks for it first.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.notificationPermissionCoroutine(isGranted)
    }

    // Each effect the view model posts maps to one platform action. If writing to support fails,
    // the lambda shows a short error toast. An invite with null text shares an empty string.
    viewModel.collectSideEffect { action ->
        when (action) {
            is SettingsAction.Browse -> openUrl(context, action.url, false)
            is SettingsAction.Support -> sendEmailToSupport(context, action.sendTo, null, null, action.file) {
                Toast.makeText(this, R.string.settings_write_developers_error, Toast.LENGTH_SHORT).show()
            }
            is SettingsAction.InviteAction -> shareText(context, action.text.orEmpty())
            SettingsAction.Logout -> permission.launch(Manifest.permission.POST_NOTIFICATIONS)
            SettingsAction.Dismiss -> showExitDialog = false
        }
    }

    // The status bar padding is applied before scrolling, so the scrolling content stays below the
    // status bar.
    Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
        // Menu clicks and the reminder toggle are sent as intents, while back is a direct call on
        // the view model.
        SettingsContent(
            state = state,
            onItemSelected = { item -> viewModel.intent { menuClickCoroutine(item, viewModel) } },
            onToggle = { checked -> viewModel.intent { reminderNotificationCoroutine(viewModel, checked) } },
            onBack = { viewModel.backPressedCoroutine() },
        )()
        // The button only opens the exit dialog; no logout work starts until a choice is made
        // there.
        ToggleButton(
            textRes = R.string.settings_logout,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = { showExitDialog = true },
        )
    }
    if (state.isProgress) {
        LoadingOverlay()
    }
    // Neither button hides the dialog itself. It stays open until the dismiss request or a Dismiss
    // effect sets the flag back to false.
    if (showExitDialog) {
        ExitDialog(
            onDismissRequest = { showExitDialog = false },
            onLogoutClick = { viewModel.intent { viewModel.exitCoroutine() } },
            onStayHereClick = { viewModel.intent { logoutCoroutine() } },
        )
    }
}

/**
 * The settings' entries with what each shows now (language, level, e-mail), and the reminder
 * switch; the wallet entry only with a wallet and the code entry only where referrals are open.
 */
@Composable
fun SettingsScreenContent(
    state: SettingsState,
    onItemSelected: (SettingsItem) -> Unit,
    onToggle: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Clickable comes before padding, so the 12 dp around the arrow is part of the touch
            // area.
            Text("←", Modifier.clickable(onClick = onBack).padding(12.dp), color = AppColors.textPrimary, style = AppTypography.title)
            Text(stringResource(R.string.settings_title), color = AppColors.textPrimary, style = AppTypography.title)
        }
        state.email?.let { Text(it, color = AppColors.textSecondary, style = AppTypography.caption) }
        Spacer(Modifier.height(16.dp))
        // Entries appear in their declaration order. With no wallet and referrals open, every
        // entry except Wallet is shown; with a wallet and no referrals, every entry except Code is
        // shown.
        SettingsItem.values()
            .filter { (it != SettingsItem.Wallet || state.wallet != null) && (it != SettingsItem.Code || state.canReferral) }
            .forEach { item ->
                val value = when (item) {
                    SettingsItem.Language -> state.language
                    SettingsItem.Level -> state.level
                    else -> null
                }
                Row(
                    Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 gives the title all the width the value leaves, which pushes the
                    // value to the row's end.
                    Text(stringResource(item.title()), Modifier.weight(1f), color = AppColors.textPrimary, style = AppTypography.body)
                    value?.let { Text(it, color = AppColors.textSecondary, style = AppTypography.body) }
                }
                AppDivider()
            }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_energy_reminder), Modifier.weight(1f), color = AppColors.textPrimary, style = AppTypography.body)
            // The switch is controlled: it shows state.isReminderChecked and changes only when the
            // view model updates that flag after onToggle.
            Switch(checked = state.isReminderChecked, onCheckedChange = onToggle)
        }
    }
}

/**
 * The when has no else branch, so adding a SettingsItem entry fails to compile until that entry
 * gets a title here.
 */
private fun SettingsItem.title(): Int = when (this) {
    SettingsItem.Language -> R.string.settings_language
    SettingsItem.Level -> R.string.settings_level
    SettingsItem.Music -> R.string.settings_music
    SettingsItem.Support -> R.string.settings_support
    SettingsItem.Terms -> R.string.settings_terms
    SettingsItem.Privacy -> R.string.settings_privacy
    SettingsItem.ManageSubscription -> R.string.settings_manage_subscription
    SettingsItem.Wallet -> R.string.settings_wallet
    SettingsItem.Code -> R.string.settings_code
}
