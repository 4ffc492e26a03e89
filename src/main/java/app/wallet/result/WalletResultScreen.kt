/*
 * Renders the wallet-connected result: an image, a title, a description with the key highlighted,
 * a done button, and a loading overlay while work is in progress. WalletResultScreen collects the
 * view model's state and passes its key, progress and short flags plus the done callback to
 * WalletConnectedContent. WalletConnectedContent holds no state of its own and works only from
 * those arguments.
 */
package app.wallet.result

import typography.AppTypography

import colors.AppColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import app.ui.FlagLoadingOverlay
import app.ui.ToggleButton
import composestate.collectState
import org.letmespeak.R

@Composable
fun WalletResultScreen(viewModel: WalletResultViewModel) {
    // Read through a property delegate, so the fields below always come from the latest collected
    // state.
    val state by viewModel.collectState()

    WalletConnectedContent(
        state.key,
        state.isProgress,
        state.isShort,
        onDoneClick = viewModel::onDoneClick,
    )
}

@Composable
fun WalletConnectedContent(
    key: String,
    isProgress: Boolean,
    isShort: Boolean = false,
    onDoneClick: () -> Unit,
) {
    val titleText = stringResource(id = R.string.wallet_result_wallet_connected_title)
    // Declared var because the short form may rewrite it below.
    var descriptionText = stringResource(
        id = R.string.wallet_result_wallet_connected_description,
        key,
    )
    // The short form leaves the key out of the description
    if (isShort && key.isNotEmpty()) {
        // Removes every occurrence of the key that has a space before it, so "Wallet ABC ready"
        // with key "ABC" becomes "Wallet ready". A key with no space before it stays in the text.
        descriptionText = descriptionText.replace(" $key", "")
    }

    val annotatedString = buildAnnotatedString {
        append(descriptionText)
        // Only the first occurrence is styled. After the short-form removal this is usually -1, so
        // nothing is styled. An empty key gives index 0 and a zero-length span.
        val publicKeyStartIndex = descriptionText.indexOf(string = key)
        if (publicKeyStartIndex != -1) {
            addStyle(
                style = AppTypography.bodyAccent.toSpanStyle(),
                start = publicKeyStartIndex,
                end = publicKeyStartIndex + key.length,
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the body text split the spare height equally, so the image
        // and text sit centered above the button.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_paywall_create_wallet),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = titleText,
            style = AppTypography.title,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = annotatedString,
            style = AppTypography.body,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f))

        ToggleButton(
            textRes = R.string.reward_ready,
            onClick = onDoneClick,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

    // Shown only while isProgress is true; it is emitted after the column, as a sibling of it.
    if (isProgress) {
        FlagLoadingOverlay()
    }
}
