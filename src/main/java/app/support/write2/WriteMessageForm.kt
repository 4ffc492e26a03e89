/*
 * Builds the write-to-support screen's UI pieces: a progress panel for the sheet, an add button
 * with a badge counting the attachments, and the message form. The form owns the typed text
 * itself, while the screen state supplies only the type, the error flag and the attachments. The
 * text leaves the form only through onSendClick when the send button is pressed. Clicks on the add
 * button go out through onAttachClick, which reaches the button by way of AttachmentList.
 */
package app.support.write2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import app.ui.AppIconButton
import app.ui.AppProgressIndicator
import app.ui.PrimaryButton
import colors.AppColors
import typography.AppTypography
import app.contactus2.ContactUsType

/**
 * A centred spinner, then the progress title and description, spaced 24 dp and 12 dp apart.
 */
@Composable
fun ShowSendingProgress(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 40 dp spinner with a 4 dp stroke in the primary text colour.
        AppProgressIndicator(Modifier.size(40.dp), AppColors.textPrimary, 4)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.contact_us_progress_title),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.contact_us_progress_description),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}

/**
 * The add button with the count badge laid over its top-right corner. The badge is left out when
 * the list is empty, and the list is only counted here, never drawn item by item.
 */
@Composable
fun AttachmentList(attachments: List<Uri>, onRemove: () -> Unit) {
    Box {
        // The button calls the given callback directly, and WriteMessageForm passes onAttachClick
        // here.
        ActionButton(onClick = onRemove)
        // Badge with the number of attached files
        if (attachments.isNotEmpty()) {
            // The 8 dp offset right and 8 dp up puts the badge partly outside the button's corner.
            AttachmentCount(
                count = attachments.size,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
            )
        }
    }
}

@Composable
fun ActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A 12 dp corner radius; button type 2 picks AppIconButton's light background.
    AppIconButton(modifier.wrapContentSize(), 12, buttonType = 2, onClick = onClick) {
        Icon(Icons.Default.Add, contentDescription = null)
    }
}

@Composable
fun AttachmentCount(count: Int, modifier: Modifier = Modifier) {
    // A 24 dp accent circle with the count centred on it in the surface colour.
    Box(
        modifier = modifier
            .size(24.dp)
            .background(AppColors.accent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count.toString(),
            color = AppColors.surface,
            style = AppTypography.caption
        )
    }
}

/**
 * isError only changes the placeholder colour, so it is visible only while the field is empty.
 */
@Composable
fun WriteMessageForm(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    type: ContactUsType = ContactUsType.Idea,
    attachments: List<Uri> = emptyList(),
    onAttachClick: () -> Unit = NoOpCallback,
    onSendClick: (String) -> Unit = NoOpStringCallback,
    onTextChanged: () -> Unit = NoOpAction
) {
    Column(modifier = modifier) {
        // Plain remember keeps the text across recompositions only while the form stays in
        // composition. The text is not part of WriteMessageState.
        val text = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // weight(1f) gives the field the column's spare height, which keeps the button row at the
        // bottom.
        TextField(
            value = text.value,
            onValueChange = {
                // The message is limited to 5000 characters
                if (it.length <= 5000) {
                    // A change that would pass the limit is dropped whole, so a paste taking 4990
                    // characters to 5010 leaves the field at 4990. onTextChanged below is still
                    // called either way.
                    text.value = it
                }
                onTextChanged()
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .weight(1f),
            textStyle = AppTypography.body,
            placeholder = {
                Text(
                    text = stringResource(
                        if (type == ContactUsType.Idea) R.string.contact_us_idea_placeholder
                        else R.string.contact_us_placeholder
                    ),
                    style = AppTypography.body
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.textPrimary,
                backgroundColor = AppColors.surface,
                cursorColor = AppColors.textPrimary,
                focusedIndicatorColor = AppColors.indicator,
                unfocusedIndicatorColor = AppColors.indicator,
                placeholderColor = if (isError) AppColors.error else AppColors.textSecondary
            )
        )
        Row(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)) {
            AttachmentList(attachments, onAttachClick)
            Spacer(Modifier.width(12.dp))
            // Sends the text as it stands at the click; the form does not clear it afterwards.
            PrimaryButton(R.string.contact_us_send, onClick = { onSendClick(text.value) })
        }
        // Keyed on Unit, so focus is requested once when the form enters composition, after the
        // focusRequester modifier above has been attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
