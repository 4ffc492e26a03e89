package app.sunset.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.sunset.scene.SunsetScenes

/** The scene's sky with its items drawn over it in order, each as wide as the screen. */
@Composable
fun SceneBackground(scene: SunsetScenes, items: List<Int>, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().background(scene.sky)) {
        items.forEach {
            Image(painterResource(it), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}
