/*
 * Draws the welcome step that asks where the learner found the app, from the state collected from
 * WelcomeFoundViewModel. The screen stacks an animated progress bar, a divider, a scrolling list
 * and a bottom content area. The list holds an intro block and one tappable row per state item.
 * Row taps and the bottom area both report to the view model through onSelected. The bottom area
 * also reports to it through onAction. The list state and the scrolled flag are shared:
 * WelcomeContentEffect receives both, and the Column reads the flag to decide whether to draw the
 * divider.
 */
package app.fragments3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.found.item.FoundItem
import colors.AppColors
import com.example.englishapp.feature.welcome.found.view.AnimatedFoundProgress
import com.example.englishapp.feature.welcome.found.view.WelcomeContent
import com.example.englishapp.feature.welcome.found.view.WelcomeContentEffect
import com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel
import org.orbitmvi.orbit.compose.collectAsState
import typography.AppTypography

/**
 * "How did you find us": the progress bar, the title, one row per source (tap toggles it) and
 * the continue button.
 */
@Composable
fun WelcomeFoundScreen(viewModel: WelcomeFoundViewModel) {
    val state by viewModel.collectAsState()
    // The target is the fraction currentProgress / maxProgress, so 3 of 10 gives 0.3. The bar
    // animates toward each new value instead of jumping.
    val progress = animateFloatAsState(
        state.welcomeProgress.currentProgress.toFloat() / state.welcomeProgress.maxProgress,
        label = "welcome_found_progress",
    )
    val listState = rememberLazyListState()
    // The flag survives recomposition through remember, but it is not saved across a configuration
    // change.
    val scrolled = remember { mutableStateOf(false) }
    WelcomeContentEffect(listState, scrolled)
    Column(Modifier.fillMaxSize()) {
        AnimatedFoundProgress(progress)
        // Reading scrolled.value here makes the Column recompose when the flag flips.
        if (scrolled.value) Divider()
        // Weight 1f gives the list whatever height the progress bar and bottom content leave, so
        // the bottom content stays below it.
        LazyColumn(Modifier.weight(1f), state = listState) {
            // The intro block is the list's first item, so it scrolls away together with the rows.
            item { WelcomeScreenContent.aboutContent() }
            // Each row's click handler is built by ActionInvoker from onSelected and that row's
            // own item.
            items(state.items) { item ->
                FoundItemRow(item, ActionInvoker(viewModel::onSelected, item))
            }
        }
        // IntrinsicSize.Min sizes this area to its smallest intrinsic height.
        WelcomeContent(state, viewModel::onSelected, viewModel::onAction, Modifier.height(IntrinsicSize.Min))
    }
}

@Composable
private fun FoundItemRow(item: FoundItem, onClick: () -> Unit) {
    // Clickable comes before padding, so the padded area is tappable too. Selected rows show the
    // accent colour at 20% alpha, and others show the plain background.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (item.isSelected) AppColors.accent.copy(alpha = 0.2f) else AppColors.background)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription the icon is decorative, and accessibility services read
        // only the title.
        Image(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(32.dp))
        Text(
            text = stringResource(item.title),
            modifier = Modifier.padding(start = 16.dp),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
    }
}
