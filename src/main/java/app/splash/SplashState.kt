/*
 * Carries one sign-in flag across Android parcels: writeToParcel stores it as the int 1 or 0, and
 * CREATOR's createFromParcel rebuilds it. Equality, hashCode and toString all depend only on that
 * flag, so two instances with the same flag are interchangeable.
 */
package app.splash

import android.os.Parcel
import android.os.Parcelable

class SplashState(val isSignIn: Boolean = false): Parcelable {

    class SplashStateCreator: Parcelable.Creator<SplashState> {

        override fun createFromParcel(inParcel: Parcel): SplashState {
            // Any nonzero int reads as true, so 1 written by writeToParcel comes back as true and
            // 0 as false.
            return SplashState(inParcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SplashState?> = arrayOfNulls(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeInt(if (isSignIn) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashState) return false

        if (this.isSignIn != other.isSignIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isSignIn) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SplashState(isSignIn=$isSignIn)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SplashState> = SplashStateCreator()
    }
}
