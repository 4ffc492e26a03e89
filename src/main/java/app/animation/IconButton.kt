package app.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.WhiteCirclePanel
import colors.AppColors

/**
 * Виджет с изображением в круглой белой панели.
 *
 * @param imageRes Изображение.
 * @param modifier Модификатор для рамки кнопки.
 * @param onClick Обработчик нажатий.
 * @param enabled Доступность кнопки.
 */
@Composable
fun IconButton(
    imageRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The tint fades between the enabled and disabled colors instead of switching at once when
    // enabled changes.
    val tint = animateColorAsState(if (enabled) AppColors.iconEnabled else AppColors.iconDisabled)
    WhiteCirclePanel(
        modifier = modifier,
        enabled = enabled,
        elevation = 2.dp,
        onClick = onClick,
    ) {
        // Content receives the animated tint, so it recolors on every animation frame.
        WhiteCirclePanelContent(imageRes, tint)
    }
}
