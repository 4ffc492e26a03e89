/*
 * Shows the story map's modal dialogs from a nullable state kept in a StoryDialogStateHolder.
 * StoryMapDialog reads the current value and, while it is non-null, shows a platform dialog whose
 * body depends on the state subtype. Every way of closing it, whether dismissal or a button press,
 * writes null back, which removes the dialog on the next composition. UnlockDialog and
 * StoryMapButton both lay out their content through DialogContainer, which supplies the shared
 * rounded background, padding and centred column.
 */
package app.storymap2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
internal fun StoryMapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Places ComingSoonContent in the shared container and passes the caller's click handler
    // straight through as its button action.
    DialogContainer(modifier = modifier) {
        ComingSoonContent(onButtonClick = onClick)
    }
}

@Composable
internal fun StoryMapDialog(state: StoryDialogStateHolder) {
    // Reading the value here makes this composable recompose whenever the holder's state is set;
    // null means no dialog is shown at all.
    val unlockState = state.state.value
    if (unlockState != null) {
        // Dismissing the dialog by an outside tap or back press clears the state, just as the
        // content buttons do.
        Dialog(
            onDismissRequest = {
                state.setState(null)
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = true
            )
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(20.dp),
                color = AppColors.dialogBackground,
                elevation = 16.dp
            ) {
                // Any state subtype other than these two still shows the Surface, but with nothing
                // inside it.
                when (unlockState) {
                    is StoryMapState.UnlockNextChapter -> {
                        UnlockDialog(
                            starsGot = unlockState.starsGot,
                            starsNeeded = unlockState.starsNeeded,
                            onClick = {
                                state.setState(null)
                            }
                        )
                    }

                    is StoryMapState.Hidden -> {
                        // The Hidden state shows the coming-soon content, and its button also
                        // clears the state.
                        StoryMapButton(
                            onClick = { state.setState(null) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
internal fun DialogContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The top padding of 40dp is larger than the bottom padding of 24dp, so the first item sits
    // lower than the last sits above the edge.
    Column(
        modifier = modifier
            .background(AppColors.dialogBackground, RoundedCornerShape(20.dp))
            .padding(
                start = 16.dp,
                top = 40.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}


@Composable
internal fun UnlockDialog(
    starsGot: Int,
    starsNeeded: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The value is the number of cups still missing. With starsGot 3 and starsNeeded 5 it is 2,
    // and it is recomputed only when either input changes.
    val starsToGet = remember(starsGot, starsNeeded) { starsNeeded - starsGot }
    DialogContainer(modifier = modifier) {
        Text(
            text = stringResource(R.string.story_map_unlock_dialog_title),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.height(24.dp))
        Image(
            painter = painterResource(R.drawable.ic_cup_active),
            contentDescription = null,
            modifier = Modifier.size(88.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.story_location_cups, starsGot, starsNeeded),
            color = AppColors.textPrimary,
            style = AppTypography.subtitle
        )
        Spacer(Modifier.height(16.dp))
        // The count both selects the plural form and is formatted into it, so a count of 2 uses
        // the quantity-2 form with 2 inserted.
        val cupCause = pluralStringResource(
            R.plurals.story_map_unlock_dialog_cause_cups_title,
            starsToGet,
            starsToGet
        )
        // The plural phrase is inserted into the full cause sentence, so it appears inside
        // fullCause as a substring.
        val fullCause = stringResource(
            R.string.story_map_unlock_dialog_cause_title,
            cupCause
        )

        Text(
            text = buildAnnotatedString {
                append(fullCause)

                // Highlight the cup count inside the cause sentence
                val boldStart = fullCause.indexOf(cupCause)
                // The span covers the first occurrence of cupCause in the sentence. Only that
                // range takes the accent colour, while the rest keeps the body style.
                addStyle(
                    style = AppTypography.bodyAccent.toSpanStyle().copy(color = AppColors.accent),
                    start = boldStart,
                    end = boldStart + cupCause.length
                )
            },
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
        Spacer(Modifier.height(32.dp))
        // This button gets the same onClick that StoryMapDialog supplies, which clears the state
        // and closes the dialog.
        ToggleButton(
            textRes = R.string.story_map_unlock_dialog_ok_button,
            onClick = onClick
        )
    }
}
