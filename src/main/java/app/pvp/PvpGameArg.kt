/*
 * Packs a bet, an entity id and a minimum bet into a Parcel so the three values can pass between
 * Android components.
 */
package app.pvp

import android.os.Parcel
import android.os.Parcelable

data class PvpGameArg(
	val bet: Long,
	val entityId: Long,
	val minBet: Long
): Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(bet)
		dest.writeLong(entityId)
		dest.writeLong(minBet)
	}
	override fun describeContents(): Int = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<PvpGameArg> = object: Parcelable.Creator<PvpGameArg> {
			// Reads the longs back in the order writeToParcel wrote them, so reordering either
			// side would silently swap values.
			override fun createFromParcel(parcel: Parcel): PvpGameArg =
				PvpGameArg(
					bet = parcel.readLong(),
					entityId = parcel.readLong(),
					minBet = parcel.readLong()
				)
			override fun newArray(size: Int): Array<PvpGameArg?> = arrayOfNulls(size)
		}
	}
}
