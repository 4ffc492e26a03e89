/*
 * Holds one word set with its progress counters and an optional word list. It can be read from
 * JSON through its annotated Moshi adapter or passed between Android components as a Parcelable.
 * writeToParcel and WordsetCreator.createFromParcel walk the fields in the same fixed order,
 * because a Parcel is read back sequentially with no field names. Any field that is added or moved
 * must be changed in both.
 */
package com.example.englishapp.model.data.createauthprofile

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WordsetInWelcome(
    val collection_id: Int,
    val game_id: String,
    val id: Int,
    val is_active: Boolean,
    val last_time_repeated: Int,
    val link_pic: String,
    val order: Int,
    val percent_completed: Int,
    val stars: Int,
    val title: String,
    val topic: String,
    val words: List<WordInWelcome>?,
    val words_active_count: Int,
    val words_count: Int,
    val words_new_count: Int,
    val words_ready_count: Int,
    val words_repeated_count: Int,
    val words_started_count: Int
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(collection_id)
        out.writeString(game_id)
        out.writeInt(id)
        // The Boolean is stored as an Int, 1 or 0, and read back as true for any nonzero value.
        out.writeInt(if (is_active) 1 else 0)
        out.writeInt(last_time_repeated)
        out.writeString(link_pic)
        out.writeInt(order)
        out.writeInt(percent_completed)
        out.writeInt(stars)
        out.writeString(title)
        out.writeString(topic)
        // A leading flag separates a null list from an empty one: null writes 0; listOf(a, b)
        // writes 1, then 2, then a and b in turn; an empty list writes 1 then 0 and reads back as
        // an empty list, not null.
        if (words == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(words.size)
            for (elm in words) {
                elm.writeToParcel(out, flags)
            }
        }
        out.writeInt(words_active_count)
        out.writeInt(words_count)
        out.writeInt(words_new_count)
        out.writeInt(words_ready_count)
        out.writeInt(words_repeated_count)
        out.writeInt(words_started_count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordsetInWelcome> = WordsetCreator()
    }

    class WordsetCreator : Parcelable.Creator<WordsetInWelcome> {
        override fun createFromParcel(parcel: Parcel): WordsetInWelcome {
            val collectionId = parcel.readInt()
            // The !! relies on the string having been written non-null, which holds because every
            // String field here is non-nullable.
            val gameId = parcel.readString()!!
            val id = parcel.readInt()
            val isActive = parcel.readInt() != 0
            val lastTimeRepeated = parcel.readInt()
            val linkPic = parcel.readString()!!
            val order = parcel.readInt()
            val percentCompleted = parcel.readInt()
            val stars = parcel.readInt()
            val title = parcel.readString()!!
            val topic = parcel.readString()!!
            var words: ArrayList<WordInWelcome>? = null
            if (parcel.readInt() != 0) {
                val wordsSize = parcel.readInt()
                words = ArrayList(wordsSize)
                repeat(wordsSize) {
                    // Each element is read with WordInWelcome's creator, mirroring the per-element
                    // writeToParcel call on the write side.
                    words.add(WordInWelcome.CREATOR.createFromParcel(parcel))
                }
            }
            val wordsActiveCount = parcel.readInt()
            val wordsCount = parcel.readInt()
            val wordsNewCount = parcel.readInt()
            val wordsReadyCount = parcel.readInt()
            val wordsRepeatedCount = parcel.readInt()
            val wordsStartedCount = parcel.readInt()
            return WordsetInWelcome(
                collection_id = collectionId,
                game_id = gameId,
                id = id,
                is_active = isActive,
                last_time_repeated = lastTimeRepeated,
                link_pic = linkPic,
                order = order,
                percent_completed = percentCompleted,
                stars = stars,
                title = title,
                topic = topic,
                words = words,
                words_active_count = wordsActiveCount,
                words_count = wordsCount,
                words_new_count = wordsNewCount,
                words_ready_count = wordsReadyCount,
                words_repeated_count = wordsRepeatedCount,
                words_started_count = wordsStartedCount
            )
        }

        override fun newArray(size: Int): Array<WordsetInWelcome?> {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return arrayOfNulls(size)
        }
    }
}
