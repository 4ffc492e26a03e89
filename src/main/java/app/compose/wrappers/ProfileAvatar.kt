package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.AppColors
import typography.AppTypography

/** A character's round picture, [size] dp across; [iconRes] stands while it loads or when it can't. */
@Composable
fun ProfileAvatar(image: Any?, iconRes: Int, header: String?, size: Int) {
    AsyncImage(
        image,
        contentDescription = header,
        modifier = Modifier.size(size.dp).clip(CircleShape),
        placeholder = painterResource(iconRes),
        error = painterResource(iconRes),
        fallback = painterResource(iconRes),
    )
}

/** The header above a character's level and visa: its text and the points it earns. */
@Composable
fun ProfileHeader(levelPoints: Int, text: String?) {
    Column {
        Text(text.orEmpty(), color = AppColors.text, style = AppTypography.cardTitle)
        Text(levelPoints.toString(), color = AppColors.text, style = AppTypography.label)
    }
}
