package com.example.englishapp.feature.welcome.found.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Reads the animated value and hands it to the progress view.
@Composable
fun AnimatedFoundProgress(progress: State<Float>) {
    // Reading value here keeps per-frame recomposition inside this small function.
    FoundProgress(progress.value)
}
