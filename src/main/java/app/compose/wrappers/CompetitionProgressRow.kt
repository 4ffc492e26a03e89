/*
 * Lays out a competition progress summary as a games stat, a wins stat and a trailing spacer, all
 * three given the same width inside the caller's row.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import colors.AppColors
import org.letmespeak.R

class CompetitionProgressRow(
    private val gamesCount: Long,
    private val gamesLabel: String,
    private val winsLabel: String,
) {
    /**
     * Declared as an invoke extension on RowScope, so an instance is called like a composable from
     * inside a Row; the padding argument is used as each child's width.
     */
    @Composable
    operator fun RowScope.invoke(padding: Dp) {
        // The games count only selects the plural form of the games string.
        StatItem(
            icon = R.drawable.ic_finish_old,
            label = gamesLabel,
            value = pluralStringResource(R.plurals.profile_progress_competition_games, gamesCount.toInt()),
            tint = AppColors.games,
            modifier = Modifier.width(padding)
        )
        StatItem(
            icon = R.drawable.ic_win,
            label = winsLabel,
            value = stringResource(R.string.profile_progress_competiotion_wins),
            tint = AppColors.wins,
            modifier = Modifier.width(padding)
        )
        Spacer(Modifier.width(padding))
    }
}
