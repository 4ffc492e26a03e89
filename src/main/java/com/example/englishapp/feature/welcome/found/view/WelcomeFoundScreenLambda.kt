/*
 * Lays out the welcome content as a full-size, vertically centered column that holds the continue
 * button wired to onContinue.
 */
package com.example.englishapp.feature.welcome.found.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.found.item.FoundItem
import welcome.found.WelcomeFoundState

@Composable
fun WelcomeContent(
    state: WelcomeFoundState,
    onSelected: (FoundItem) -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding follows fillMaxSize on the caller's modifier, so the 24 dp inset lies inside the
    // full size.
    Column(modifier = modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        ContinueButton(onContinue)
    }
}
