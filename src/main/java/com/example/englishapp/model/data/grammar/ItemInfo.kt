package com.example.englishapp.model.data.grammar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import grammar.view.GrammarItemType

/**
 * One block of a grammar rule page (GrammarDataItemInfo.items); the fields are those
 * ItemInfoJsonAdapter reads: "content", "header" and "type".
 */
@JsonClass(generateAdapter = true)
data class ItemInfo(
    val contents: List<Any>?,
    val header: String?,
    val typeString: String,
) : Parcelable {
    /** What the rule list reads: the block's parts, its title and its kind. */
    val parts: List<Any>? get() = contents
    val title: String? get() = header
    val itemType: GrammarItemType? get() = GrammarItemType.entries.find { it.name.equals(typeString, ignoreCase = true) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(contents)
        parcel.writeString(header)
        parcel.writeString(typeString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ItemInfo = ItemInfo(
            parcel.readArrayList(ItemInfo::class.java.classLoader) as List<Any>?,
            parcel.readString(),
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ItemInfo?> = arrayOfNulls(size)
    }
}
