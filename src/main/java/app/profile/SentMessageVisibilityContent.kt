/*
 * Composable, callable only within an animated visibility scope, that renders a snackbar holding
 * the localized contact-us message-sent title and description strings.
 */
package app.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.snackbar.MessageSnackbar
import org.letmespeak.R

@Composable
private fun AnimatedVisibilityScope.SentMessageVisibilityContent() {
    MessageSnackbar(
        title = stringResource(id = R.string.contact_us_message_sent_title),
        description = stringResource(R.string.contact_us_message_sent_description),
    )
}
