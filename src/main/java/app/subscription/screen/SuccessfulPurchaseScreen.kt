/*
 * Shows the confirmation screen after a purchase: a centered image, a title and a description,
 * followed by a button wired to the caller's start-learning callback. A Box stacks an animation
 * layer over the text column. Weighted spacers of equal size above and below the middle block
 * center it in the height left above the button.
 */
package app.subscription.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.playNativeAnimation
import colors.AppColors
import typography.AppTypography
import app.ui.ToggleButton
import org.letmespeak.R

@Composable
internal fun SuccessfulPurchaseScreen(onStartLearningClick: () -> Unit) {
    Box(
        modifier = Modifier
    ) {
        // The system bar insets are applied first and the 16dp margins after them, so the bottom
        // 16dp sits above the navigation bar inset instead of overlapping it.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This spacer and the one before the button split the spare height equally when the
            // Column's height is bounded. For example, 300dp of spare height gives each spacer
            // 150dp.
            Spacer(modifier = Modifier.weight(1f))

            // A null description marks the image as decorative, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.ic_succesful_user_bought),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.successful_user_bought_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.successful_user_bought_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )

            Spacer(modifier = Modifier.weight(1f))

            ToggleButton(
                textRes = R.string.successful_user_bought_action,
                onClick = onStartLearningClick,
            )
        }

        // It is declared after the Column, so the Box draws it on top of the content, filling the
        // Box and centered in it.
        playNativeAnimation(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
        )
    }
}
