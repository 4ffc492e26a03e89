/*
 * Maps a page index to its snap position; the identity implementation returns the index unchanged.
 */
package pager

import androidx.compose.ui.unit.Density

interface SnapPositionProvider {
    fun calculateSnapPosition(
        density: Density,
        index: Int
    ): Int

    object IdentitySnapPosition : SnapPositionProvider {
        override fun calculateSnapPosition(density: Density, index: Int): Int {
            return index
        }
    }
}
