/*
 * Builds the auth options area: a centred text link that calls onOtherOptionsClick, a fixed gap,
 * then a full-width gradient panel that calls onLoginClick. Both callbacks come from the caller,
 * so this code holds no state and only forwards clicks.
 */
package auth.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.GradientPanel
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/**
 * Last onboarding page: the other-options link above the Google sign-in button, in one column.
 */
@Composable
fun AuthOptionsContent(
    onOtherOptionsClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // The 16.dp horizontal padding insets both children from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: testTag comes before padding, so it covers the padded bounds.
        // clickable comes after padding, so the 16.dp vertical band is not part of the touch area.
        Text(
            text = stringResource(R.string.auth_other_options),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("auth:otherOptionsButton")
                .padding(vertical = 16.dp)
                .clickable(onClick = onOtherOptionsClick),
            color = AppColors.primary,
            style = AppTypography.body,
            textAlign = TextAlign.Center,
        )
        // Keeps a 12.dp gap between the link and the panel.
        Spacer(Modifier.height(12.dp))
        LoginButton(onClick = onLoginClick)
    }
}

/**
 * The Google sign-in panel.
 */
@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained onto the caller's modifier, so the panel always asks for full width
    // within whatever the caller sets first.
    GradientPanel(modifier = modifier.fillMaxWidth(), onClick = onClick) {
        // The panel's inner column content comes from the shared WelcomeComposables.panelLambda,
        // not from this function.
        Column(content = WelcomeComposables.panelLambda)
    }
}
