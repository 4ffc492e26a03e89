/*
 * Wraps the shared navigation button so callers pass only the continue callback.
 */
package com.example.englishapp.feature.welcome.found.view

import androidx.compose.runtime.Composable
import app.ui.NavigationButton

@Composable
fun ContinueButton(onContinue: () -> Unit) {
    NavigationButton(onClick = onContinue)
}
