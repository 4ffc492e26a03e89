package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.itemListSheet
import diagnostics.m2_2
import org.letmespeak.R

/**
 * Shows the actions as a titled item sheet, reading each row's icon, tint and title through the
 * mapper lambdas.
 */
@Composable
internal fun RenderActions(
    modifier: Modifier = Modifier,
    actions: List<WalletActionType>,
    onActionClick: (WalletActionType) -> Unit,
) = itemListSheet(
    modifier = m2_2.c(modifier),
    title = stringResource(R.string.wallet_actions_title),
    items = actions,
    getIconRes = ActionIconMapper,
    getTintColor = ActionTintMapper,
    getTitleRes = ActionTitleMapper,
    onItemClick = onActionClick,
)
