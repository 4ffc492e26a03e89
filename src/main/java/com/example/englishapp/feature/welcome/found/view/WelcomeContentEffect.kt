package com.example.englishapp.feature.welcome.found.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import d0.v0_2

/**
 * Watches the list state's tracked position and sets [visibleState] to whether it is above zero.
 */
@Composable
fun WelcomeContentEffect(
    state: v0_2,
    visibleState: MutableState<Boolean>
) {
    // Keyed on state, so a different list state restarts the collector, and a ClassCastException
    // follows if the value is not a Number.
    LaunchedEffect(state) {
        // snapshotFlow emits only when the integer changes, so visibleState is rewritten just on
        // changes.
        snapshotFlow { (state.a_5.b.value as Number).toInt() }
            .collect { visibleState.value = it > 0 }
    }
}
