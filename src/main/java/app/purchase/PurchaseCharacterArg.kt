/*
 * Wraps a PopupSource so it can cross an Android Parcel by writing the enum constant's name and
 * restoring the constant from that name. Equality and hashing depend only on the source.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

class PurchaseCharacterArg(
    val from: PopupSource,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseCharacterArg) return false
        return from == other.from
    }

    override fun hashCode(): Int {
        return from.hashCode()
    }

    override fun toString(): String {
        return "PurchaseCharacterArg(from=$from)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so createFromParcel must read exactly one string
        // back.
        dest.writeString(from.name)
    }

    class CharacterArgCreator : Parcelable.Creator<PurchaseCharacterArg> {
        override fun createFromParcel(source: Parcel): PurchaseCharacterArg {
            // Both a missing string (!!) and a name that matches no constant (valueOf) throw here.
            return PurchaseCharacterArg(PopupSource.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<out PurchaseCharacterArg?> {
            return kotlin.arrayOfNulls<PurchaseCharacterArg>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseCharacterArg> = CharacterArgCreator()
    }
}
