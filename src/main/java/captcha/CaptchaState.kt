/*
 * Parcelable captcha state holding the attempt count, serialized by hand. writeToParcel writes one
 * int and CREATOR reads one int back, so the two must change together. The no-argument constructor
 * starts the count at 0.
 */
package captcha

import android.os.Parcel
import android.os.Parcelable

data class CaptchaState(
    val attempt: Int
) : Parcelable {
    constructor() : this(0) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(attempt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CaptchaState> {
            override fun createFromParcel(parcel: Parcel) = CaptchaState(parcel.readInt())

            override fun newArray(size: Int): Array<CaptchaState?> = arrayOfNulls(size)
        }
    }
}
