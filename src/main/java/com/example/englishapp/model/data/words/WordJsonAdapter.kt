/*
 * Reads and writes Word as a JSON object, using one delegate adapter per value type taken from the
 * shared Moshi instance. fromJson collects each matched key into a local and skips unknown keys.
 * It also tracks in mask1 whether alpha, the only constructor parameter with a default, was
 * present. When it was, Word is built with its normal constructor. When it was not, the
 * default-argument constructor is looked up by reflection, cached in constructorRef, and called
 * with the mask so that alpha takes its default.
 */
package com.example.englishapp.model.data.words

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class WordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Word>() {
    /**
     * Each name's index in this list equals its branch number in fromJson. These are the JSON
     * keys, which is why target_word and native_word differ from the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alterWords", "audio", "id", "level", "pictures", "repeat_timeout", "repeated_count", "started", "target_word", "native_word", "alpha")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "alterWords")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "audio")

    /**
     * The boxed Int type lets a JSON null decode to null; id, level and repeated_count all share
     * this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableListOfPicturesAdapter: JsonAdapter<List<Pictures>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Pictures::class.java),
            emptySet(), "pictures")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "repeat_timeout")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "started")

    /**
     * This is a primitive Float adapter, and alpha is non-null, so a JSON null for alpha throws in
     * fromJson.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "alpha")

    @Volatile
    private var constructorRef: Constructor<Word>? = null

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Word").append(')') }

    override fun fromJson(reader: JsonReader): Word {
        var alterWords: List<String>? = null
        var audio: String? = null
        var id: Int? = null
        var level: Int? = null
        var pictures: List<Pictures>? = null
        var repeatTimeout: Long? = null
        var repeatedCount: Int? = null
        var started: Boolean? = null
        var targetWord: String? = null
        var nativeWord: String? = null
        var alpha: Float = 0f
        // -1 sets every bit, and a set bit means "use the default" for the parameter at that
        // index; only bit 10, for alpha, is ever cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alterWords = nullableListOfStringAdapter.fromJson(reader)
                1 -> audio = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> level = nullableIntAdapter.fromJson(reader)

                4 -> pictures = nullableListOfPicturesAdapter.fromJson(reader)
                5 -> repeatTimeout = nullableLongAdapter.fromJson(reader)

                6 -> repeatedCount = nullableIntAdapter.fromJson(reader)

                7 -> started = nullableBooleanAdapter.fromJson(reader)

                8 -> targetWord = nullableStringAdapter.fromJson(reader)

                9 -> nativeWord = nullableStringAdapter.fromJson(reader)

                10 -> {
                    alpha = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("alpha", "alpha", reader)
                    // Clears bit 10 (0x400) because alpha was given, so its default is not wanted.
                    mask1 = mask1 and 0xfffffbff.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: Word
        // If every bit is still set except alpha's, alpha was present and all arguments are known,
        // so the plain constructor is enough.
        if (mask1 == 0xfffffbff.toInt()) {
            result = Word(
                alterWords = alterWords,
                audio = audio,
                id = id,
                level = level,
                pictures = pictures,
                repeat_timeout = repeatTimeout,
                repeated_count = repeatedCount,
                started = started,
                targetWord = targetWord,
                nativeWord = nativeWord,
                alpha = alpha
			)
        } else {
            // For example, JSON with no alpha key leaves mask1 at -1, so this path runs and the 0f
            // passed below is replaced by the default.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature lists the eleven properties, then the Int mask and the
                // DefaultConstructorMarker, matching the constructor Kotlin provides for calls
                // that omit default arguments.
                constructorRef = Word::class.java.getDeclaredConstructor(
                    List::class.java, 
                    String::class.java, 
                    Int::class.javaObjectType, 
                    Int::class.javaObjectType, 
                    List::class.java, 
                    Long::class.javaObjectType, 
                    Int::class.javaObjectType, 
                    Boolean::class.javaObjectType, 
                    String::class.java, 
                    String::class.java, 
                    Float::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter, which serves only to tell this
            // constructor's signature apart.
            result = constructorRef.newInstance(
                alterWords, 
                audio, 
                id, 
                level, 
                pictures, 
                repeatTimeout, 
                repeatedCount, 
                started, 
                targetWord, 
                nativeWord, 
                alpha, 
                mask1, 
                null
			)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Word?) {
        // A null Word is refused; as the message says, nullable values go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null values included through the nullable adapters, in the same
        // order as the options list.
        writer.beginObject()
        writer.name("alterWords")
        nullableListOfStringAdapter.toJson(writer, value_.alterWords)
        writer.name("audio")
        nullableStringAdapter.toJson(writer, value_.audio)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("pictures")
        nullableListOfPicturesAdapter.toJson(writer, value_.pictures)
        writer.name("repeat_timeout")
        nullableLongAdapter.toJson(writer, value_.repeat_timeout)

        writer.name("repeated_count")
        nullableIntAdapter.toJson(writer, value_.repeated_count)

        writer.name("started")
        nullableBooleanAdapter.toJson(writer, value_.started)

        writer.name("target_word")
        nullableStringAdapter.toJson(writer, value_.targetWord)

        writer.name("native_word")
        nullableStringAdapter.toJson(writer, value_.nativeWord)

        writer.name("alpha")
        floatAdapter.toJson(writer, value_.alpha)
        writer.endObject()
    }
}
