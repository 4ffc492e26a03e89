/*
 * Connects ChooseBugViewModel's Orbit state and side effects to the BugReportList UI.
 * ChooseBugScreen collects state as Compose state, so each new bugReportItems list recomposes the
 * list. It routes row taps and the continue button to view-model methods and turns ResetEffect
 * into the host's onHideAction. BugReportItemRow draws one tappable row with the item's title and
 * a checkbox image chosen by isSelected.
 */
package bugreport.choose

import colors.AppColors
import typography.AppTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bugreport.model.BugReportItem
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun BugReportItemRow(
    item: BugReportItem,
    onBugReportClick: (BugReportItem) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(vertical = 18.dp)
            .clickable { onBugReportClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(item.title),
            style = AppTypography.listItem,
            color = AppColors.text
        )
        // A weighted child makes the Row fill its available width, so the spacer takes the
        // leftover space and pushes the checkbox to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(
                id = if (item.isSelected) R.drawable.ic_rule_checkbox_active
                else R.drawable.ic_rule_checkbox_inactive
            ),
            modifier = Modifier.size(28.dp),
            contentDescription = null
        )
    }
}

@Composable
fun ChooseBugScreen(
    viewModel: ChooseBugViewModel,
    onHideAction: () -> Unit,
) {
    val state by viewModel.collectAsState()

    viewModel.collectSideEffect { effect ->
        when (effect) {
            // ResetEffect is the only effect handled here. It calls onHideAction, which in
            // ChooseBugFragment hides the sheet.
            ChooseBugEffect.ResetEffect -> onHideAction()
        }
    }

    BugReportList(
        items = state.bugReportItems,
        onDismiss = viewModel::onContinueClick,
        onBugReportClick = viewModel::onBugReportClick
    )
}
