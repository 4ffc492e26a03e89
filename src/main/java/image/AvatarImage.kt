package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

/** A character's avatar loaded from its address; [placeholder] shows while it loads. */
@Composable
fun AvatarImage(model: Any?, modifier: Modifier = Modifier, placeholder: Painter? = null) {
    AsyncImage(model = model, contentDescription = null, modifier = modifier, placeholder = placeholder)
}
