package app.ui

import androidx.compose.ui.graphics.Color

/** The game's countdown: its ring and number. */
val CountdownColor = Color(0xFFFF8A00)
