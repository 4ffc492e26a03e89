/*
 * Carries an error reason and an optional data string between Android components by writing both
 * to a Parcel and reading them back in the same order.
 */
package app.error2

import android.os.Parcel
import android.os.Parcelable

data class ErrorContractArg(val reason: String, val data: String?): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reason)
        out.writeString(data)
    }

    override fun describeContents() = 0

    class ErrorContractArgCreator:  Parcelable.Creator<ErrorContractArg> {
        override fun createFromParcel(parcel: Parcel): ErrorContractArg {
            // Reads must match the write order in writeToParcel, and reason is asserted non-null,
            // so a null first string throws here.
            return ErrorContractArg(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<ErrorContractArg>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorContractArg> = ErrorContractArgCreator()
    }
}
