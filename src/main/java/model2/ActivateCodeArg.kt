/*
 * Carries a balance, a usdc amount and an optional BigDecimal reward as a Parcelable. Fields are
 * written in the order balance, usdc, reward, and createFromParcel must read them in that same
 * order.
 */
package model2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ActivateCodeArg(
    val balance: Float,
    val usdc: Float,
    val reward: BigDecimal?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(balance)
        parcel.writeFloat(usdc)
        // The BigDecimal goes through Java serialization, and a null reward is written and read
        // back as null.
        parcel.writeSerializable(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateCodeArg> {
        override fun createFromParcel(parcel: Parcel): ActivateCodeArg {
            return ActivateCodeArg(
                balance = parcel.readFloat(),
                usdc = parcel.readFloat(),
                reward = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<ActivateCodeArg?> {
            return arrayOfNulls(size)
        }
    }
}
