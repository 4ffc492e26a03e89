/*
 * Makes a grammar link passable through a Parcel by writing its five fields as strings and reading
 * them back in the same order.
 */
package app.grammar.link

import android.os.Parcel
import android.os.Parcelable
import app.grammar.data.Phase

class GrammarLink(
    val grammarId: String,
    val grammarLink: String,
    val from: Phase,
    val name: String,
    val subtitle: String?
) : Parcelable {

    // region Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(grammarId)
            writeString(grammarLink)
            // The phase is written by its enum name, so valueOf can restore it on read.
            writeString(from.name)
            writeString(name)
            writeString(subtitle)
        }
    }

    /**
     * Android looks up the Parcelable creator through the field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GrammarLink> {
        override fun createFromParcel(parcel: Parcel): GrammarLink {
            with(parcel) {
                // The reads must match the write order. All but the last are cast to non-null, and
                // valueOf throws if the name is not a Phase constant.
                return GrammarLink(
                    readString() as String,
                    readString() as String,
                    Phase.valueOf(readString() as String),
                    readString() as String,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<out GrammarLink?> {
            return arrayOfNulls(size)
        }

    }

    // endregion Parcelable
}
