/*
 * Returns a lazy-list item lambda that shows a continue button between two fixed spacers and
 * passes onContinue to the button as its click handler.
 */
package app.dorbeno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ToggleButton
import org.letmespeak.R

fun ContinueButtonItem(
    onContinue: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed gaps of 36 dp above and 56 dp below set how far the button sits from whatever
        // comes before and after it in the list.
        Spacer(modifier = Modifier.height(36.dp))
        ToggleButton(
            textRes = R.string.common_continue,
            onClick = onContinue
        )
        Spacer(modifier = Modifier.height(56.dp))
    }
}
