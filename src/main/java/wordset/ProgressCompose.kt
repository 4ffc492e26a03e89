package wordset

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.training.ui.CupsProgressItem
import app.training.ui.BrilaZoDialog
import app.training.ui.BrilaZoItem
import app.training.ui.BrilaZoType
import colors.AppColors

@Composable
fun ProgressCompose(cupMetrics: CupsProgressItem, level: Int) {
    // The same metrics fill both BrilaZoItem slots, with a fixed false flag; the text in the
    // primary text colour, readable on the screen's background.
    BrilaZoDialog(
        item = BrilaZoItem(
            cupMetrics,
            cupMetrics,
            level,
            BrilaZoType.MUTED
        ),
        color = AppColors.textPrimary,
        reverse = false,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}
