package auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import onboarding.AuthState

/**
 * Draws one onboarding page in the pager: the page image, its title and description, then a
 * weighted spacer. The page index selects the entry from state.onboarding.
 */
@Composable
fun PagerPageContent(
    state: AuthState,
    page: Int,
    height: Dp,
) {
    val model = state.onboarding[page]
    Column {
        Image(
            painter = painterResource(model.imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentScale = ContentScale.Fit,
        )
        TitleSubtitleRow(
            title = stringResource(model.titleRes),
            subtitle = stringResource(model.descriptionRes),
        )
        Spacer(Modifier.weight(1f))
    }
}
