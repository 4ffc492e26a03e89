/*
 * Moves a pair of strings through an Android Parcel by writing the Pair as one Serializable value
 * and casting it back when read.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable

data class ErrorContractState(val source: Pair<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(source)
    }

    class ErrorContractStateCreator : Parcelable.Creator<ErrorContractState> {
        override fun createFromParcel(parcel: Parcel): ErrorContractState {
            // The unchecked cast holds only because writeToParcel stores nothing but this Pair.
            return ErrorContractState(parcel.readSerializable() as Pair<String, String>)
        }

        override fun newArray(size: Int): Array<out ErrorContractState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Parcelable unmarshalling looks up by that
         * exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorContractState> = ErrorContractStateCreator()
    }
}
