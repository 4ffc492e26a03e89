/*
 * Draws a full-width linear progress bar, and the indicator reads the progress value as a fraction
 * from 0 to 1.
 */
package com.example.englishapp.feature.welcome.found.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FoundProgress(progress: Float) {
    LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
}
