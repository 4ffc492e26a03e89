package com.example.englishapp.feature.welcome.found.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState

/**
 * Watches the list state's tracked position and sets [visibleState] to whether it is above zero.
 */
@Composable
fun WelcomeContentEffect(
    state: LazyListState,
    visibleState: MutableState<Boolean>
) {
    // Keyed on state, so a different list state restarts the collector.
    LaunchedEffect(state) {
        // snapshotFlow emits only when the index changes, so visibleState is rewritten just on
        // changes.
        snapshotFlow { state.firstVisibleItemIndex }
            .collect { visibleState.value = it > 0 }
    }
}
