/*
 * Lays out the choose-character screen from the given state and three callbacks, holding no state
 * itself. Each callback is passed down to the element that raises it: item clicks to the grid,
 * onContinue to the buy panel and onClose to the close button. The layout is built again from
 * whatever state is passed in.
 */
package app.paywall.choose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.subscription.screen.CloseButton
import app.ui.FlagLoadingOverlay
import app.ui.YellowTextPanel
import colors.AppColors
import org.letmespeak.R
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem
import typography.AppTypography

/**
 * The characters in a two-column grid under a title, the buy button pinned below them, and a close
 * button above everything; a progress overlay covers all while loading.
 */
@Composable
internal fun PaywallChooseScreenContent(
    state: PaywallChooseCharacterState,
    onContinue: () -> Unit,
    onItemClick: (PaywallCharacterItem) -> Unit,
    onClose: () -> Unit
) {
    // Box children are drawn in order, so the close button is drawn over the column, and the
    // overlay is drawn over both.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 72dp gap keeps the title clear of the close button, which sits 40dp from the
            // top.
            Spacer(Modifier.height(72.dp))
            Text(
                text = stringResource(R.string.paywall_choose_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.headlineLarge
            )
            // weight(1f) gives the grid all the height left after the title and the panel, keeping
            // the buy panel at the bottom; more rows than fit scroll inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 24.dp),
                content = CharacterGridContent(state, onItemClick)
            )
            // The buy panel calls onContinue, not the item click handler.
            YellowTextPanel(text = stringResource(R.string.paywall_choose_buy), onClick = onContinue)
        }
        CloseButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 40.dp)
        )
        // Because it comes last, while isProgress is true the overlay also covers the close
        // button.
        if (state.isProgress)
            FlagLoadingOverlay()
    }
}
