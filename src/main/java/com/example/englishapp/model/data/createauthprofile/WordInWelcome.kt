/*
 * Holds one word entry with optional alternative words, audio, pictures and target and native
 * words, plus its id, level, repeat counters and a started flag. It can be read from JSON through
 * Moshi and passed through an Android Parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package com.example.englishapp.model.data.createauthprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
/**
 * Only targetWord and nativeWord are renamed from snake-case JSON keys. repeat_timeout and
 * repeated_count match their JSON keys as written.
 */
@JsonClass(generateAdapter = true)
data class WordInWelcome(
    val alterWords: List<String>?,
    val audio: String?,
    val id: Int,
    val level: Int,
    val pictures: List<Picture>?,
    val repeat_timeout: Int,
    val repeated_count: Int,
    val started: Boolean,
    @Json(name = "target_word")
    val targetWord: String?,
    @Json(name = "native_word")
    val nativeWord: String?,
): Parcelable {
    /**
     * createStringArrayList returns null for a list written as null, so alterWords keeps its
     * nullability without a separate flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        // A zero flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Picture>(size)
            for (index in 0 until size) {
                list.add(Picture.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(alterWords)
        parcel.writeString(audio)
        parcel.writeInt(id)
        parcel.writeInt(level)
        // Pictures use the same scheme as the lists elsewhere: 0 for null, or 1, then the size,
        // then each Picture written by itself.
        if (pictures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pictures.size)
            for (picture in pictures) {
                picture.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(repeat_timeout)
        parcel.writeInt(repeated_count)
        parcel.writeInt(if (started) 1 else 0)
        parcel.writeString(targetWord)
        parcel.writeString(nativeWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordInWelcome> {
        override fun createFromParcel(parcel: Parcel): WordInWelcome {
            return WordInWelcome(parcel)
        }

        override fun newArray(size: Int): Array<WordInWelcome?> {
            return arrayOfNulls(size)
        }
    }
}
