/*
 * Immutable UI state that carries a single lstar rate as text.
 */
package lstar

data class LstarState(
    val lstarRate: String = ""
)
