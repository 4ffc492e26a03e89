/*
 * Parcelable pairing of an ItemType with two boolean flags.
 */
package app.model.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TypeFlags(
    val type: ItemType,
    val firstFlag: Boolean,
    val secondFlag: Boolean
) : Parcelable
