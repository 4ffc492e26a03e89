/*
 * Top-bar composables that hand off to one another in a chain: TopBar resolves a string resource,
 * TitledTopBar adds an empty actions slot, TopBarWithActions builds the centred title column and
 * the back button, and TopBarWithSlots hands everything to Material's TopAppBar. Each level
 * repeats the same defaults for icon, style and colours. So a caller can enter at any level and
 * get the same look. NavigationButton is the tinted icon button used for the navigation slot.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    titleRes: Int,
    subtitle: String? = null,
    navigationIconRes: Int = R.drawable.ic_back_from_auth,
    textStyle: TextStyle = AppTypography.title,
    primaryColor: Color = AppColors.topBarBackground,
    secondaryColor: Color = AppColors.topBarContent,
    onNavigationClick: () -> Unit
) {
    // Arguments are positional, so their order must match TitledTopBar's parameter list.
    // stringResource reads titleRes during composition.
    TitledTopBar(
        modifier,
        stringResource(titleRes),
        subtitle,
        navigationIconRes,
        textStyle,
        primaryColor,
        secondaryColor,
        onNavigationClick
    )
}

@Composable
fun TitledTopBar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    navigationIconRes: Int = R.drawable.ic_back_from_auth,
    textStyle: TextStyle = AppTypography.title,
    primaryColor: Color = AppColors.topBarBackground,
    secondaryColor: Color = AppColors.topBarContent,
    onNavigationClick: () -> Unit,
) {
    // The bare {} fills the actions slot, so this level never shows action icons. The lambda after
    // it is the navigation click.
    TopBarWithActions(
        modifier,
        title,
        subtitle,
        navigationIconRes,
        textStyle,
        primaryColor,
        secondaryColor,
        {},
        onNavigationClick
    )
}

@Composable
fun TopBarWithActions(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    navigationIconRes: Int = R.drawable.ic_back_from_auth,
    textStyle: TextStyle = AppTypography.title,
    primaryColor: Color = AppColors.topBarBackground,
    secondaryColor: Color = AppColors.topBarContent,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit
) {
    // The title slot is a column that fills its width, so both lines are centred across the space
    // the bar gives the title.
    TopBarWithSlots(
        title = {
            Column(Modifier.fillMaxWidth()) {
                // The title uses secondaryColor, the same tint passed to the navigation icon and
                // used as the bar's content colour.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = secondaryColor,
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
                // A null subtitle adds no second line. Its colour is always
                // AppColors.textSecondary and ignores secondaryColor.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.subtitle
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            NavigationButton(navigationIconRes, secondaryColor, onNavigationClick)
        },
        actions = actions,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor
    )
}

@Composable
fun TopBarWithSlots(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    primaryColor: Color = AppColors.topBarBackground,
    secondaryColor: Color = AppColors.topBarContent,
) {
    // Positional order maps primaryColor to the background and secondaryColor to the content
    // colour. 0.dp elevation draws the bar with no shadow.
    TopAppBar(
        title,
        modifier,
        navigationIcon,
        actions,
        primaryColor,
        secondaryColor,
        0.dp
    )
}

@Composable
fun NavigationButton(
    @DrawableRes iconRes: Int = R.drawable.ic_back_from_auth,
    tint: Color = AppColors.topBarContent,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            tint = tint,
        )
    }
}
