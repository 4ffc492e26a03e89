/*
 * Shows a modal dialog telling the player that no PvP opponents were found, with an animation, a
 * title, a description and two actions. NoPlayersScreen wraps the content in a Dialog that ignores
 * outside taps and back presses, so the leave and search-again callbacks are the only ways out.
 * NoPlayersContent lays out the card and passes both callbacks to its buttons unchanged. The
 * caller decides what each action does, including removing the dialog from composition.
 */
package pvp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography
import app.ui.AppLottie
import app.ui.IconLabel
import app.ui.ToggleButton

/**
 * Takes no visibility flag, so the dialog stays on screen for as long as the caller keeps this
 * composable in composition.
 */
@Composable
fun NoPlayersScreen(
    onLeaveClick: () -> Unit,
    onSearchAgainClick: () -> Unit
) {
    // The dialog can only be left through its own buttons
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false
        )
    ) {
        NoPlayersContent(
            onLeaveClick = onLeaveClick,
            onSearchAgainClick = onSearchAgainClick
        )
    }
}

/**
 * Public and free of the Dialog wrapper, so the card can be composed on its own.
 */
@Composable
fun NoPlayersContent(
    onLeaveClick: () -> Unit,
    onSearchAgainClick: () -> Unit
) {
    // The background is drawn before the padding, so the rounded 16dp card covers the padded area.
    // The content sits 32dp in from the sides and 48dp from the top and bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.dialogBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Sized to 150 by 100dp, then scaled by 1.3 when drawn. The scale does not change the
        // space the animation takes in the column.
        AppLottie(
            modifier = Modifier.size(150.dp, 100.dp).scale(1.3f),
            rawRes = R.raw.tumbleweed_no_players_found
        )

        Spacer(Modifier.height(24.dp))

        Text(
            modifier = Modifier,
            text = stringResource(R.string.pvp_no_players_found_title),
            color = AppColors.dialogText,
            style = AppTypography.title,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        Text(
            modifier = Modifier,
            text = stringResource(R.string.pvp_no_players_found_description),
            color = AppColors.dialogText,
            style = AppTypography.body,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(24.dp))

        IconLabel(
            textRes = R.string.pvp_no_players_found_leave,
            onClick = onLeaveClick
        )

        Spacer(Modifier.height(12.dp))

        ToggleButton(
            textRes = R.string.pvp_no_players_found_search_again,
            onClick = onSearchAgainClick
        )
    }
}
