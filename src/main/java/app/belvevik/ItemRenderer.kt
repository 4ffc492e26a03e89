/*
 * Draws one list row. While the animation state is Reset, the row starts with a flag for driver
 * items and a nickname label. A weighted spacer then pushes a score badge to the end of the row,
 * shown only for driver items. The badge crossfades when isMax changes. renderLabel fades and
 * expands in only for driver items and draws nothing for empty items.
 */
package app.belvevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.driver.model.ListItem
import colors.AppColors
import game.model.GamePhase
import image.RemoteImage as FlagImage
import typography.AppTypography

@Composable
fun renderItem(
    item: ListItem,
    animationState: AnimationAction,
    gameState: GamePhase,
    modifier: Modifier = Modifier,
){
    Row (
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){

        // For any other animation state, the flag and label are not composed at all, but the
        // spacer and badge still are.
        if (animationState == AnimationAction.Reset){

            with(item) {
                if (this is ListItem.DriverItem) {
                    FlagImage(flag, Modifier.size(20.dp), null)
                    Spacer(Modifier.width(12.dp))
                }
                renderLabel(item)
            }
        }

        // weight(1f) takes all the width that is left, so the badge sits at the row's end.
        Spacer(Modifier.weight(1f))

        with(item) {
            if (this is ListItem.DriverItem) {
                // Crossfade keys on isMax. Its content gets that value as it, which
                // renderScoreBadge uses as colored, so flipping isMax fades between the two
                // background colors.
                Crossfade(targetState = isMax) {
                    renderScoreBadge(this, it, gameState)
                }
            }
        }
    }
}

@Composable
fun renderLabel(item: ListItem, modifier: Modifier = Modifier){
    AnimatedVisibility(
        visible = item is ListItem.DriverItem,
        modifier = modifier,
        enter = fadeIn() + expandVertically()
    ) {

        // EmptyItem shows nothing here, and visible is false for it anyway.
        when(item){
            is ListItem.DriverItem -> {

                Text(
                    text = item.nick,
                    color = AppColors.primary,
                    style = AppTypography.label
                )
            }

            is ListItem.EmptyItem -> {}
        }
    }
}
