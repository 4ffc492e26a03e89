/*
 * Reads and writes StoryDialogTaskModel as a JSON object with eight keys through Moshi. fromJson
 * loops over the object's keys, picks the matching nullable adapter and clears one bit of an int
 * mask for each key seen. When all eight keys are present it calls the ordinary constructor.
 * Otherwise it uses the reflective defaults constructor, which is kept in a volatile field after
 * the first lookup. toJson always writes all eight keys in the order of the options list.
 */
package com.example.englishapp.feature.story.map.data.model.response

import app.exercise.ExerciseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogTaskModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryDialogTaskModel>() {
    /**
     * selectName returns the position in this list, 0 to 7, and both the when branches and the
     * mask bits below follow that order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title_native",
        "target", "type", "completed", "starsNeeded", "starsGot", "cupsNeeded", "cupsGot")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "titleNative")

    /**
     * Shared by all five Int properties: target and the four star and cup counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "target")

    /**
     * How an unrecognised "type" string is handled is decided by this adapter from the Moshi
     * instance, not here.
     */
    private val nullableExerciseTypeAdapter: JsonAdapter<ExerciseType?> = moshi.adapter(ExerciseType::class.java,
        emptySet(), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "completed")

    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile so other threads
     * see it.
     */
    @Volatile
    private var constructorRef: Constructor<StoryDialogTaskModel>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("StoryDialogTaskModel").append(')') }

    override fun fromJson(reader: JsonReader): StoryDialogTaskModel {
        var titleNative: String? = null
        var target: Int? = null
        var type: ExerciseType? = null
        var completed: Boolean? = null
        var starsNeeded: Int? = null
        var starsGot: Int? = null
        var cupsNeeded: Int? = null
        var cupsGot: Int? = null
        // Bit i stays set until key i of the options list is read. For example, reading
        // "title_native" and "type" leaves 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    titleNative = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    target = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    type = nullableExerciseTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    starsNeeded = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    starsGot = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    cupsNeeded = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    cupsGot = nullableIntAdapter.fromJson(reader)
                    // This clears bit 7, the last one, so once all eight keys are read the mask is
                    // 0xffffff00.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every bit must be cleared, and a key given as JSON null still counts as present. Because
        // every property defaults to null, both branches yield the same values and only the way of
        // constructing differs.
        if (mask0 == 0xffffff00.toInt()) {
            return StoryDialogTaskModel(
                titleNative = titleNative,
                target = target,
                type = type,
                completed = completed,
                starsNeeded = starsNeeded,
                starsGot = starsGot,
                cupsNeeded = cupsNeeded,
                cupsGot = cupsGot
            )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in from the mask
            val localConstructor: Constructor<StoryDialogTaskModel> =
                this.constructorRef
                    ?: StoryDialogTaskModel::class.java.getDeclaredConstructor(java.lang.String::class.java,
                        java.lang.Integer::class.java, ExerciseType::class.java,
                        java.lang.Boolean::class.java, java.lang.Integer::class.java,
                        java.lang.Integer::class.java, java.lang.Integer::class.java,
                        java.lang.Integer::class.java, Int::class.javaPrimitiveType!!
                        , Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask follows the eight values, and null fills the marker slot. For example, an
            // object carrying only "target": 3 passes 0xfffffffd, so every property except target
            // takes its default.
            return localConstructor.newInstance(titleNative, target, type, completed,
                starsNeeded, starsGot, cupsNeeded, cupsGot, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoryDialogTaskModel?) {
        // A null model throws instead of being written as JSON null; callers needing that must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title_native")
        nullableStringAdapter.toJson(writer, value.titleNative)
        writer.name("target")
        nullableIntAdapter.toJson(writer, value.target)
        writer.name("type")
        nullableExerciseTypeAdapter.toJson(writer, value.type)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value.completed)
        writer.name("starsNeeded")
        nullableIntAdapter.toJson(writer, value.starsNeeded)
        writer.name("starsGot")
        nullableIntAdapter.toJson(writer, value.starsGot)
        writer.name("cupsNeeded")
        nullableIntAdapter.toJson(writer, value.cupsNeeded)
        writer.name("cupsGot")
        nullableIntAdapter.toJson(writer, value.cupsGot)
        writer.endObject()
    }
}
