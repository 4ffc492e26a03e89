/*
 * Shows the top bar with its navigation callback. The title is filled only while visibleState is
 * true and is empty otherwise. Reading the state here confines recomposition to this composable.
 */
package app.chatbot.dialogue2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.TopBarWithActions
import colors.AppColors

@Composable
internal fun ConditionalText(
    visibleState: State<Boolean>,
    text: String,
    onClick: () -> Unit,
) {
    val value = if (visibleState.value) text else ""
    TopBarWithActions(
        title = value,
        actions = {},
        primaryColor = AppColors.background,
        secondaryColor = AppColors.surface,
        onNavigationClick = onClick,
    )
}
