/*
 * Draws the drag handle at the top of the competition settings' sheets.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The top of the competition settings' sheets: a short grey handle. */
@Composable
fun CompetitionSettingsHeader() {
    // An 8 dp top gap, then a 40 by 4 dp light grey bar. Its 2 dp corners are half its height, so
    // the ends are fully round.
    Box(Modifier.padding(top = 8.dp).size(width = 40.dp, height = 4.dp).background(Color.LightGray, RoundedCornerShape(2.dp)))
}
