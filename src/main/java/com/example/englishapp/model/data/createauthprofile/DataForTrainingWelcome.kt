/*
 * Carries an id, an order, a title and an optional list of WordsetInWelcome items. It can be read
 * from JSON through Moshi and passed between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order that writeToParcel writes them. That order is
 * id, order, title, then a null flag and the list.
 */
package com.example.englishapp.model.data.createauthprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class DataForTrainingWelcome(
    val id: Int,
    val order: Int,
    val title: String,
    val wordsets: List<WordsetInWelcome>?
): Parcelable {
    /**
     * The title is read with !!, so a parcel that holds a null string there throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        // A zero flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<WordsetInWelcome>(size)
            for (index in 0 until size) {
                // Each item is rebuilt by WordsetInWelcome's own creator, matching the per-item
                // writeToParcel calls below.
                list.add(WordsetInWelcome.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(order)
        parcel.writeString(title)
        // A null list is written as a single 0. A list of two items is written as 1, 2 and then
        // the two items, which the constructor's flag check expects.
        if (wordsets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wordsets.size)
            for (wordset in wordsets) {
                wordset.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataForTrainingWelcome> {
        override fun createFromParcel(parcel: Parcel): DataForTrainingWelcome {
            return DataForTrainingWelcome(parcel)
        }

        override fun newArray(size: Int): Array<DataForTrainingWelcome?> {
            return arrayOfNulls(size)
        }
    }
}
