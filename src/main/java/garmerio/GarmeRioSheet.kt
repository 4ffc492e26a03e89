/*
 * Draws the review request sheet: a full-width image on top, then a padded, centered column with a
 * title, a description, a primary write-review button and a cancel label. It holds no state of its
 * own; both click lambdas come from the caller, which decides what dismissal and analytics follow.
 * The caller's modifier is applied before the background, so insets such as the fragment's
 * navigationBarsPadding lie outside the painted area.
 */
package garmerio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.AppTypography
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import androidx.compose.material.Text
import org.letmespeak.R

@Composable
fun SheetContent(
    modifier: Modifier = Modifier,
    onWriteReviewClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Only the top two corners are rounded at 20dp; the bottom corners stay square.
    Column(
        modifier = modifier
            .background(
                color = AppColors.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null contentDescription marks the image as decorative for accessibility, and Fit with
        // fillMaxWidth scales it to the sheet width while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.nps),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The 16dp horizontal padding covers the texts and buttons but not the image, which stays
        // edge to edge.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.review_us_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.review_us_description),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
            Spacer(Modifier.height(28.dp))
            // Write-review triggers onWriteReviewClick; the label below triggers onCancelClick.
            ToggleButton(
                textRes = R.string.review_us_write_review_button,
                onClick = onWriteReviewClick
            )
            Spacer(Modifier.height(12.dp))
            IconLabel(
                textRes = R.string.review_us_cancel_button,
                onClick = onCancelClick
            )
        }
        // Bottom gap below the cancel label, outside the inner column's padding.
        Spacer(Modifier.height(16.dp))
    }
}
