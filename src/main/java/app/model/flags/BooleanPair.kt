/*
 * Parcelable holder of two boolean flags that can be passed through Android bundles.
 */
package app.model.flags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BooleanPair(
    val firstFlag: Boolean,
    val secondFlag: Boolean
) : Parcelable
