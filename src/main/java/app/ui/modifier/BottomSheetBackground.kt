package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

/** The sheets' background: the sheet colour with the top corners rounded. */
fun Modifier.bottomSheetBackground(): Modifier =
    background(AppColors.sheetBackground, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
