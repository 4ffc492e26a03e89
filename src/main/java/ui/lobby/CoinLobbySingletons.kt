/*
 * Holds one composable lambda that Coin passes to Crossfade as content, mapping each target state
 * to either the centered waiting-players title or nothing.
 */
package ui.lobby

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

object CoinLobbySingletons {
    /**
     * As an object property, this is the same lambda instance on every recomposition of Coin. For
     * false it emits nothing, so Crossfade fades the title in and out.
     */
    val waitingTitleLambda: @Composable (Boolean) -> Unit = { isReady ->
        if (isReady) {
            Text(
                text = stringResource(R.string.pvp_waiting_players_title),
                style = AppTypography.titleLarge,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }

}
