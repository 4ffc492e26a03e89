/*
 * Builds the contact-us screen with Jetpack Compose. ContactUsScreen reads state from the view
 * model and passes it, with the view model's handlers, to ContactUsContent. ContactUsContent wraps
 * the page in a Scaffold with a top bar, and ContactUsHeader lays out a clickable banner, a help
 * heading and one row per entry in state.items. State flows down and clicks flow back up as
 * callbacks, so these functions hold no state of their own.
 */
package contactus

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contactus.ContactUsState
import com.example.englishapp.feature.support.view.contact.ContactUsViewModel
import composestate.collectState
import colors.AppColors
import typography.AppTypography
import app.contactus2.ContactUsItem
import app.ui.TopBar
import org.letmespeak.R
import ui.drawing.DashedLine

/**
 * An ARGB value with alpha 0x0A (about 4% opacity). Here it is used only as the color of the
 * dashed separators between list rows.
 */
val snackbarColor = Color(0x0A747480)

@Composable
fun ContactUsScreen(
    viewModel: ContactUsViewModel
) {
    // Delegated with by, so state is the current value each time this composable runs, not a
    // holder object.
    val state by viewModel.collectState()
    // The view model's handlers are passed as method references, so ContactUsContent depends only
    // on plain state and lambdas and can be driven without a view model.
    ContactUsContent(
        state = state,
        onNavigationClick = viewModel::onNavigationClick,
        onBannerClick = viewModel::onBannerClick,
        onItemClick = viewModel::onItemClick
    )
}

@Composable
fun ContactUsContent(
    state: ContactUsState,
    onNavigationClick: () -> Unit,
    onBannerClick: () -> Unit,
    onItemClick: (ContactUsItem) -> Unit
) {
    // Insets are applied to the whole Scaffold, so the top bar sits below the status bar and the
    // content stays above the navigation bar and the keyboard.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            TopBar(titleRes = R.string.contact_us_title, onNavigationClick = onNavigationClick)
        },
    ) { paddingValues ->
        ContactUsHeader(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onBannerClick = onBannerClick,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun ContactUsListRow(
    item: ContactUsItem,
    onItemClick: (ContactUsItem) -> Unit
) {
    // Padding comes before clickable, so the tap area and ripple cover only the inner row and not
    // the 16dp above and below it.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clickable { onItemClick(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the title text next to it carries the
        // meaning.
        Image(painter = painterResource(id = item.icon), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the title all the leftover width, which keeps the arrow at the right
        // edge. A long title wraps instead of pushing the arrow out.
        Text(
            stringResource(item.title),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.bodyLarge
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.arrowTint)
        )
    }
}

@Composable
fun ContactUsHeader(
    modifier: Modifier,
    state: ContactUsState,
    onBannerClick: () -> Unit,
    onItemClick: (ContactUsItem) -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        // Box stacks the text column on top of the banner image, and the whole banner area
        // responds to the click.
        Box(modifier = Modifier.clickable { onBannerClick() }) {
            Image(
                painter = painterResource(id = R.drawable.banner_contact_us),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    stringResource(R.string.contact_us_banner_title),
                    color = AppColors.bannerTitle,
                    style = AppTypography.titleLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    stringResource(R.string.contact_us_banner_decription),
                    color = AppColors.bannerTitle,
                    style = AppTypography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            stringResource(R.string.contact_us_help_title),
            color = AppColors.textPrimary,
            style = AppTypography.titleLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn {
            // Each lazy item holds a row and its separator, so they scroll as one unit. No keys
            // are given, so items are matched by position. With three items, only indices 0 and 1
            // get a line.
            state.items.forEachIndexed { index, contactUsItem ->
                item {
                    ContactUsListRow(item = contactUsItem, onItemClick = onItemClick)
                    // Separator between rows, none after the last one
                    if (index != state.items.lastIndex) {
                        DashedLine(color = snackbarColor)
                    }
                }
            }
        }
    }
}
