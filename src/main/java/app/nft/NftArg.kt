/*
 * Passes a nullable uri and a required nft string through a Parcel, and reads them back in the
 * order they were written.
 */
package app.nft

import android.os.Parcel
import android.os.Parcelable

class NftArg(
    val uri: String?,
    val nft: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeString(nft)
    }

    override fun describeContents(): Int {
        return 0
    }

    class NftArgCreator : Parcelable.Creator<NftArg> {

        override fun createFromParcel(parcel: Parcel): NftArg {
            return NftArg(
                uri = parcel.readString(),
                nft = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NftArg?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this CREATOR companion to rebuild instances.
     */
    companion object CREATOR: Parcelable.Creator<NftArg> by NftArgCreator()
}
