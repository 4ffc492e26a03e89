/*
 * Draws the wallet actions as a titled item list sheet. Each row's icon, icon background and text
 * come from the action's own fields through the mappers, and taps go straight to onActionClick.
 */
package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.itemListSheet
import org.letmespeak.R

@Composable
internal fun RenderActions(
    modifier: Modifier = Modifier,
    actions: List<WalletActionType>,
    onActionClick: (WalletActionType) -> Unit,
) = itemListSheet(
    modifier = modifier,
    title = stringResource(R.string.wallet_actions_title),
    items = actions,
    itemIcon = ActionIconMapper,
    itemIconBackgroundColor = ActionTintMapper,
    itemText = ActionTitleMapper,
    onItemClick = onActionClick,
)
