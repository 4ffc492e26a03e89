/*
 * Holds one word set as the server describes it, including counts of words in each learning state,
 * and lets it travel between Android components as a Parcel. The snake_case properties match the
 * JSON keys directly, and a few camelCase getters expose some of them under the names screens use.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, since a
 * Parcel carries no field names.
 */
package com.example.englishapp.model.data.words

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wordset(
    val collection_id: Int,
    val id: Int,
    val is_active: Boolean,
    val last_time_repeated: Int,
    val link_pic: String,
    val order: Int,
    val percent_completed: Int,
    val stars: Int,
    @Json(name = "title_native") val titleNative: String,
    @Json(name = "topic_native") val topicNative: String,
    val words_active_count: Int,
    val words_count: Int,
    val words_new_count: Int,
    val words_ready_count: Int,
    val words_repeated_count: Int,
    val words_started_count: Int,
    val cups: CupResponse?,
) : Parcelable {
    // The names the screens read these fields by.
    val wordsetId get() = id
    val isActive get() = is_active
    val lastTimeRepeated get() = last_time_repeated
    val linkPic get() = link_pic
    val percentCompleted get() = percent_completed
    val wordsCount get() = words_count
    val wordsReadyCount get() = words_ready_count

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(collection_id)
            writeInt(id)
            // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel turns
            // any nonzero value back into true.
            writeInt(if (is_active) 1 else 0)
            writeInt(last_time_repeated)
            writeString(link_pic)
            writeInt(order)
            writeInt(percent_completed)
            writeInt(stars)
            writeString(titleNative)
            writeString(topicNative)
            writeInt(words_active_count)
            writeInt(words_count)
            writeInt(words_new_count)
            writeInt(words_ready_count)
            writeInt(words_repeated_count)
            writeInt(words_started_count)
            // A presence flag comes before the optional cups: 1 followed by the cup data, or a
            // lone 0 when cups is null, so the reader knows whether to call CupResponse.CREATOR.
            cups?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Wordset> {
        override fun createFromParcel(parcel: Parcel): Wordset {
            return with(parcel) {
                // Arguments are read by position in exactly the order writeToParcel wrote them, so
                // reordering either side shifts every later value into the wrong field. The !! on
                // readString holds because the three strings are non-null properties, so
                // writeString never wrote null for them.
                Wordset(
                    readInt(),
                    readInt(),
                    readInt().let { if (it != 0) true else false },
                    readInt(),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) null else CupResponse.CREATOR.createFromParcel(parcel)
                )
            }
        }

        /**
         * Used when unparcelling arrays of Wordset; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Wordset?> {
            return arrayOfNulls(size)
        }
    }
}
