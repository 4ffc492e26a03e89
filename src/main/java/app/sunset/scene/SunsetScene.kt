package app.sunset.scene

import androidx.compose.ui.graphics.Color

/** The scenes a screen's background shows, each over its own sky; Reset is the competition settings' city at dusk. */
enum class SunsetScenes(val sky: Color) {
    Reset(Color(0xFF2B2F6B)),
}
