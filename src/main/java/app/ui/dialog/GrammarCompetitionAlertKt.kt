/*
 * Renders a modal alert as one centered column: a large icon, a title, a line of text with a
 * number formatted into it and a small icon beside it, and one button. The composable keeps no
 * visibility state of its own. The dialog stays on screen as long as the caller keeps composing
 * it. Neither onDismiss nor onContinue closes it here, so closing happens only when the caller
 * stops calling this function.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import androidx.compose.ui.graphics.Color
import org.letmespeak.R

/**
 * number is the only format argument passed to the description string resource. For example, 5 is
 * inserted wherever that resource places its argument, and the 16 dp icon is laid out right after
 * the text in the same row, 4 dp away, centered vertically. The title resource takes no arguments,
 * so number affects only the description line.
 */
@Composable
fun GrammarCompetitionAlert(number: Long, onDismiss: () -> Unit, onContinue: () -> Unit) {
    // A back press and a tap outside the dialog both call onDismiss, while the button calls
    // onContinue. The caller can therefore tell a deliberate confirmation apart from the user
    // leaving the dialog. The column fills the dialog width, draws its background with 16 dp
    // rounded corners before any padding is applied, and then insets its content by 32 dp
    // horizontally and 48 dp vertically.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppColors.dialogBackground,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 32.dp, vertical = 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_lstar),
                        contentDescription = null,
                        modifier = Modifier.size(106.dp),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.grammar_competition_settings_alert_not_enough_title),
                        style = AppTypography.title,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        modifier = Modifier,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Text(
                                text = stringResource(
                                    id = R.string.grammar_competition_settings_alert_not_selected_description,
                                    number,
                                ),
                                style = AppTypography.body,
                                color = Color.Black,
                                textAlign = TextAlign.Center,
                                modifier = Modifier,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_lstar_24),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                            )
                        },
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    ToggleButton(
                        textRes = R.string.grammar_competition_settings_close,
                        onClick = onContinue,
                    )
                },
            )
        },
    )
}
