package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url] (an avatar, a flag), drawn by Coil. */
@Composable
fun RemoteImage(url: String, modifier: Modifier, contentDescription: String?, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
