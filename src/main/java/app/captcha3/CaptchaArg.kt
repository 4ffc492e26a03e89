/*
 * Carries a captcha request's id, challenge kind and game id as a Parcelable value with field-wise
 * equality. writeToParcel writes three strings in a fixed order (id, challenge name, gameId), and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package app.captcha3

import android.os.Parcel
import android.os.Parcelable
import app.captcha.CaptchaChallenge

class CaptchaArg(val id: String, val where: CaptchaChallenge, val gameId: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaArg) return false

        if (id != other.id) return false
        if (where != other.where) return false
        if (gameId != other.gameId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the same three fields that equals compares, so equal objects always get equal
        // hashes.
        result = 31 * result + where.hashCode()
        result = 31 * result + gameId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CaptchaArg(id=$id, where=$where, gameId=$gameId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The enum is stored by its name, so renaming a constant makes valueOf throw
        // IllegalArgumentException on read.
        out.writeString(where.name)
        out.writeString(gameId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptchaArg> = object : Parcelable.Creator<CaptchaArg> {
            override fun createFromParcel(parcel: Parcel): CaptchaArg {
                // Each !! throws a NullPointerException if a string is missing from the parcel.
                return CaptchaArg(
                    parcel.readString()!!,
                    CaptchaChallenge.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CaptchaArg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
