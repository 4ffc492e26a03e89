/*
 * Holds a header, a title and an ordered list of ItemInfo entries, decoded from JSON by Moshi and
 * passed between Android components as a Parcelable. The parcel layout is header, item count, each
 * item's own data in list order, then title, and createFromParcel must read it back in exactly
 * that order.
 */
package com.example.englishapp.model.data.grammar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrammarDataItemInfo(
    val header: String,
    val items: List<ItemInfo>,
    val title: String,
):Parcelable {
    companion object{
        @JvmField val CREATOR = GrammarDataItemInfoCreator()
    }
    class GrammarDataItemInfoCreator : Parcelable.Creator<GrammarDataItemInfo> {
        override fun createFromParcel(parcel: Parcel): GrammarDataItemInfo {
            // The non-null assertion relies on writeToParcel never writing a null string, which
            // holds because header and title are non-null.
            val header = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<ItemInfo>(size)
            repeat(size) {
                items.add(ItemInfo.CREATOR.createFromParcel(parcel))
            }
            val title = parcel.readString()!!

            return GrammarDataItemInfo(header, items, title)
        }

        override fun newArray(size: Int): Array<GrammarDataItemInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Items are written as a count followed by each item's own parcel data.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeString(title)
    }

}
