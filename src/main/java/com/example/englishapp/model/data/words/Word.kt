/*
 * Models one vocabulary word read from JSON, with derived review values and a Parcel format of its
 * own. Moshi finds the generated WordJsonAdapter through @JsonClass, which maps target_word and
 * native_word onto the camel-case fields. The review getters turn repeated_count and
 * repeat_timeout into a mastered flag and a stage from 0 to 3. A parcel carries no field names, so
 * writeToParcel and CREATOR must stay in step field for field.
 */
package com.example.englishapp.model.data.words

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.roundToLong

@JsonClass(generateAdapter = true)
data class Word (
    val alterWords: List<String>?,
    val audio: String?,
    val id: Int?,
    val level: Int?,
    val pictures: List<Pictures>?,
    val repeat_timeout: Long?,
    val repeated_count: Int?,
    val started: Boolean?,
    @Json(name = "target_word") val targetWord: String?,
    @Json(name = "native_word") val nativeWord: String?,
    val alpha: Float = 0f
) : Parcelable {
    val repeatedCount get() = repeated_count

    // repeat_timeout divided by 3600 and rounded
    val repeatTimeoutHours: Long get() {
        // A missing timeout counts as 0, so it yields 0 hours.
        val timeout = repeat_timeout ?: 0
        // Dividing as Float keeps the fraction for rounding: 5400 gives 1.5 and rounds to 2, and
        // anything below 1800 rounds to 0.
        return (timeout / 3600f).roundToLong()
    }

    /**
     * A null count counts as 0, so only counts of 3 or more are mastered.
     */
    val isMastered: Boolean get() = (repeated_count ?: 0) >= 3

    // Stage from the repeat count and the rounded timeout
    val reviewStage: Int get() {
        return when {
            // Only a count of exactly 3 gives stage 0, so a count of 4 or a null count falls to
            // stage 3. For example, count 2 with a timeout of 1200 seconds rounds to 0 hours and
            // gives stage 1.
            repeated_count == 3 -> 0
            repeated_count == 2 && repeatTimeoutHours == 0L -> 1
            repeated_count == 1 && repeatTimeoutHours == 0L -> 2
            else -> 3
        }
    }

    // Written by hand, as CupResponse is, so that the parcels that hold words read them through
    // Word.CREATOR. Each nullable value is a presence flag, then the value; the order is the format.
    override fun describeContents(): Int = 0

    /**
     * Each list gets an explicit 0/1 flag. The other nullable values go through writeValue, which
     * tags each value with its type so that null survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (alterWords == null) 0 else 1)
        alterWords?.let { out.writeStringList(it) }
        out.writeValue(audio)
        out.writeValue(id)
        out.writeValue(level)
        out.writeInt(if (pictures == null) 0 else 1)
        pictures?.let { out.writeTypedList(it) }
        out.writeValue(repeat_timeout)
        out.writeValue(repeated_count)
        out.writeValue(started)
        out.writeValue(targetWord)
        out.writeValue(nativeWord)
        // alpha is never null, so it is written bare, with no flag.
        out.writeFloat(alpha)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Word> {
            override fun createFromParcel(parcel: Parcel): Word {
                val loader = Word::class.java.classLoader
                // Kotlin evaluates named arguments in the order written, so this argument list is
                // the read order and must match writeToParcel, with each flag read just before its
                // list.
                return Word(
                    alterWords = if (parcel.readInt() == 0) null else parcel.createStringArrayList(),
                    audio = parcel.readValue(loader) as String?,
                    id = parcel.readValue(loader) as Int?,
                    level = parcel.readValue(loader) as Int?,
                    pictures = if (parcel.readInt() == 0) null else parcel.createTypedArrayList(Pictures.CREATOR),
                    repeat_timeout = parcel.readValue(loader) as Long?,
                    repeated_count = parcel.readValue(loader) as Int?,
                    started = parcel.readValue(loader) as Boolean?,
                    targetWord = parcel.readValue(loader) as String?,
                    nativeWord = parcel.readValue(loader) as String?,
                    alpha = parcel.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<Word?> = arrayOfNulls(size)
        }
    }
}
