/*
 * Parcelable key origin: either an explicit pair of key strings or the default source.
 */
package keys

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class KeySource : Parcelable {

    @Parcelize
    data class Other(val pubKey: String, val shortPubKey: String) : KeySource()

    @Parcelize
    object DefaultKeySource : KeySource()

}
