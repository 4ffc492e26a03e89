package com.example.englishapp.feature.welcome.found.view

import app.found.item.FoundItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import welcome.found.WelcomeFoundState

/**
 * Toggles the item's source in the selection and marks every item by whether its source is selected.
 */
suspend fun OnSelectedEffect(
    scope: SimpleSyntax<WelcomeFoundState, Nothing>,
    action: FoundItem
) {
    val selected = action.source
    val currentSelected = scope.state.flaggedTitles
    // A selected source is removed and any other is prepended. Example: [b] with a gives [a, b],
    // and a again gives [b].
    val newSelected = if (currentSelected.contains(selected)) {
        currentSelected - selected
    } else {
        listOf(selected) + currentSelected
    }.toList()
    scope.reduce {
        // Items that share a source are marked together.
        state.copy(
            items = state.items.map { it.copy(isSelected = newSelected.contains(it.source)) }
        )
    }
}
