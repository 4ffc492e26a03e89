/*
 * Shows a driver's points as a rounded pill. Three when chains, each tested top-down, pick the
 * text, border and background colors, with the finished-player case checked first in every chain.
 */
package app.belvevik

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.model.ListItem
import colors.AppColors
import game.model.GamePhase
import typography.AppTypography

@Composable
fun renderScoreBadge(
    item: ListItem.DriverItem,
    colored: Boolean,
    gameState: GamePhase,
    modifier: Modifier = Modifier,
){

    // The player's own badge gets its own colors once the game has finished
    val verified = gameState == GamePhase.Finish && item.isPlayer

    val textColor = when{
        verified -> AppColors.primary
        // Example: isMax with no finished player gives highlight text, but a finished player keeps
        // primary text even when isMax is true.
        item.isMax -> AppColors.highlight
        else -> AppColors.primary
    }

    val borderColor = when{
        verified -> AppColors.neutral
        item.isPlayer -> AppColors.primary
        else -> AppColors.neutral
    }

    val backgroundColor = when{
        verified -> AppColors.finished
        // The background follows the crossfaded colored flag rather than item.isMax itself, unless
        // verified overrides it.
        colored -> AppColors.accent
        else -> AppColors.neutral
    }

    val shape = RoundedCornerShape(16.dp)

    Text(
        text = item.point.toString(),
        modifier = modifier
            .border(1.dp, borderColor, shape)
            .background(backgroundColor, shape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = textColor,
        style = AppTypography.badge
    )
}
