package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

/** A speaker's round avatar frame. */
fun Modifier.avatarStyle() = border(2.dp, AppColors.avatarBorder, CircleShape)
