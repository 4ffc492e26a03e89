package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

/** The characters' avatars: a ring in the avatar frame colour. */
fun Modifier.avatarFrame(): Modifier = border(2.dp, AppColors.avatarFrame, CircleShape)
