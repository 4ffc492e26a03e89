/*
 * Parcelable holder for an Int code and two optional strings, with a hand-written parcel layout.
 * The write side and the read side must stay in step. The layout is a leading int flag, then an
 * encoded form of First only when the flag is 1, then Second and Third.
 */
package session

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.q_2

class SessionInfo(
    val First: Int,
    val Second: String?,
    val Third: String?,
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Zero counts as absent, so only the flag is written and no encoded string follows. It is
        // read back as 0, so a First of 0 survives the round trip.
        if (First == 0){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            val value = q_2.k(First)
            dest.writeString(value)
        }
        dest.writeString(Second)
        dest.writeString(Third)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionInfo> {
            override fun createFromParcel(source: Parcel): SessionInfo {
                 // The flag decides how many strings follow: two when it is 0, three when it is 1.
                 if(source.readInt() == 0) {
                    val value2 = source.readString()
                    val value3 = source.readString()

                    return SessionInfo(0, value2, value3)
                } else {
                     val readString = source.readString()

                    val value2 = q_2.p(readString)

                    val value3 = source.readString()
                    val value4 = source.readString()

                    return SessionInfo(
                        value2,
                        value3,
                        value4
                    )
                }
            }

            override fun newArray(size: Int): Array<SessionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
