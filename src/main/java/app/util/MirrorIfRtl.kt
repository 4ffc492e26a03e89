package app.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.placeholder.placeholder
import app.shimmer.shimmer
import colors.AppColors

/**
 * The invite screen's rows while its data loads: while this is true, each row is covered by a
 * shimmering placeholder (as the task rows'); otherwise the row shows as it is.
 */
fun Boolean.mirrorIfRtl(): Modifier =
    Modifier.placeholder(this, AppColors.placeholder, RoundedCornerShape(12.dp), shimmer(Color.Gray))
