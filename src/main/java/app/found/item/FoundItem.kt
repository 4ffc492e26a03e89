/*
 * Parcelable item pairing an integer title and icon with a selection flag and an ItemSource.
 */
package app.found.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoundItem(
    val title: Int,
    val icon: Int,
    val isSelected: Boolean,
    val source: ItemSource
) : Parcelable
