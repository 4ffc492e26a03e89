/*
 * Shows a centred error screen: a circular icon, a title, a description and an action button
 * stacked vertically. ErrorState looks up its three string resources and passes plain strings to
 * ErrorContent, which lays out the column and draws the icon through ErrorIcon. Callers that
 * already have runtime text can call ErrorContent directly and skip the resource lookup.
 * ErrorState needs only the click handler, because every other parameter has a default.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * Replacing only the resource ids keeps the same icon, colours and layout, and onButtonClick is
 * passed unchanged to the button.
 */
@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    iconTint: Color = AppColors.iconBackground,
    @DrawableRes iconRes: Int = R.drawable.ic_error_fill,
    @StringRes titleRes: Int = R.string.transaction_error_title,
    @StringRes descriptionRes: Int = R.string.transaction_error_description,
    @StringRes buttonRes: Int = R.string.transaction_error_button,
    titleColor: Color = AppColors.titleText,
    onButtonClick: () -> Unit
) {
    // The modifier reaches only the outer Column; the icon, texts and button keep their own fixed
    // sizing.
    ErrorContent(
        title = stringResource(titleRes),
        description = stringResource(descriptionRes),
        buttonText = stringResource(buttonRes),
        modifier = modifier,
        titleColor = titleColor,
        iconTint = iconTint,
        iconRes = iconRes,
        onButtonClick = onButtonClick
    )
}

@Composable
fun ErrorContent(
    title: String,
    description: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    titleColor: Color = AppColors.titleText,
    iconTint: Color = AppColors.iconBackground,
    @DrawableRes iconRes: Int = R.drawable.ic_error_fill,
    onButtonClick: () -> Unit
) {
    // Arrangement.Top packs the children from the top, so any extra height given through the
    // modifier stays empty below the button instead of widening the gaps.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ErrorIcon(tint = iconTint, iconRes = iconRes)

        // Gaps of 24, 12 and 28 dp separate the icon, title, description and button, in that
        // order.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The description colour is fixed to AppColors.descriptionText; only the title colour can
        // be overridden.
        Text(
            text = description,
            color = AppColors.descriptionText,
            textAlign = TextAlign.Center,
            style = AppTypography.description
        )

        Spacer(modifier = Modifier.height(28.dp))

        YellowTextPanel(
            text = buttonText,
            onClick = onButtonClick
        )
    }
}

@Composable
fun ErrorIcon(
    modifier: Modifier = Modifier,
    tint: Color = AppColors.iconBackground,
    @DrawableRes iconRes: Int = R.drawable.ic_error_fill
) {
    // The tint fills an 80 dp circle behind the image, so it colours the background rather than
    // the drawable.
    Box(
        modifier = modifier.then(
            Modifier
                .size(80.dp)
                .background(tint, CircleShape)
        )
    ) {
        // With a null colorFilter the drawable keeps its own colours, and the null
        // contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp),
            colorFilter = null
        )
    }
}
