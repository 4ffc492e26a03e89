/*
 * Converts StoryDialogPhraseModel to and from JSON with Moshi, using one delegate adapter per
 * property type, looked up once when the adapter is built and reused for every call. fromJson
 * matches each key against the options table by index, stores the decoded value in a local and
 * clears that property's bit in a mask, skipping unknown keys. If all 13 bits end up cleared it
 * calls the primary constructor; otherwise it calls Kotlin's defaults constructor through
 * reflection with the mask, so missing properties take their declared defaults. toJson writes
 * every property under its JSON key in declaration order.
 */
package com.example.englishapp.feature.story.map.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.exercise.QuestionMode
import app.exercise.Role
import java.lang.reflect.Constructor

class StoryDialogPhraseModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoryDialogPhraseModel>() {

    /**
     * selectName returns a key's position in this list and fromJson's when branches are numbered
     * by that position, so reordering or inserting a name here must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "orderNumber",
            "choiceType",
            "phraseType",
            "character",
            "translations",
            "soundLink",
            "options_v2",
            "textLabel",
            "notReask",
            "dorbenoIncluded",
            "otherOptions1",
            "excessWords",
            "more_words"
        )

    /**
     * javaObjectType requests the boxed Integer type so the delegate can yield null instead of a
     * primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(

        Int::class.javaObjectType,
        emptySet(),
        "orderNumber"
    )

    private val nullableQuestionModeAdapter: JsonAdapter<QuestionMode?> = moshi.adapter(

        QuestionMode::class.java,
        emptySet(),
        "choiceType"
    )

    private val nullableRoleAdapter: JsonAdapter<Role?> = moshi.adapter(

        Role::class.java,
        emptySet(),
        "phraseType"
    )

    private val nullableStoryDialogCharacterModelAdapter: JsonAdapter<StoryDialogCharacterModel?> = moshi.adapter(

        StoryDialogCharacterModel::class.java,
        emptySet(),
        "character"
    )

    private val nullableTranslatedObjectModelAdapter: JsonAdapter<TranslatedObjectModel?> = moshi.adapter(

        TranslatedObjectModel::class.java,
        emptySet(),
        "translations"
    )

    /**
     * Shared by soundLink, textLabel and excessWords, which all hold String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(

        String::class.java,
        emptySet(),
        "soundLink"
    )

    /**
     * Types.newParameterizedType builds List<StoryDialogQuizOptionModel> at runtime so Moshi
     * supplies a list adapter that decodes each element with the element type's adapter.
     */
    private val nullableQuizOptionListAdapter: JsonAdapter<List<StoryDialogQuizOptionModel>?> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            StoryDialogQuizOptionModel::class.java
        ),
        emptySet(),
        "quizOptions"
    )

    /**
     * Shared by notReask and dorbenoIncluded.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(

        Boolean::class.javaObjectType,
        emptySet(),
        "notReask"
    )

    private val nullableMakeTextOptionListAdapter: JsonAdapter<List<StoryDialogMakeTextOptionModel>?> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            StoryDialogMakeTextOptionModel::class.java
        ),
        emptySet(),
        "otherResultSentences"
    )

    private val nullableStringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "moreWords"
    )

    @Volatile
    private var constructorRef: Constructor<StoryDialogPhraseModel>? = null

    override fun toString(): String = buildString(
        capacity = 44,
        builderAction = {
            append("GeneratedJsonAdapter(")
            append("StoryDialogPhraseModel")
            append(')')
        }
    )

    override fun fromJson(reader: JsonReader): StoryDialogPhraseModel {

        // The reader throws here if the next token does not start an object.
        reader.beginObject()

        // mask0 starts with every bit set; bit i stands for the property at options index i and is
        // cleared once that key is read, even when its value is JSON null. With only orderNumber
        // and soundLink present it ends as -1 and ~0x1 and ~0x20, which is -34.
        var mask0 = -1
        var orderNumber: Int? = null
        var choiceType: QuestionMode? = null
        var phraseType: Role? = null
        var character: StoryDialogCharacterModel? = null
        var translations: TranslatedObjectModel? = null
        var soundLink: String? = null
        var quizOptions: List<StoryDialogQuizOptionModel>? = null
        var textLabel: String? = null
        var notReask: Boolean? = null
        var dorbenoIncluded: Boolean? = null
        var otherResultSentences: List<StoryDialogMakeTextOptionModel>? = null
        var excessWords: String? = null
        var moreWords: List<String>? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // An unmatched name is left unconsumed by selectName, so skipName drops it and
                    // skipValue drops its value with any nested content.
                    reader.skipName()
                    reader.skipValue()

                }

                0 -> {
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    orderNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    choiceType = nullableQuestionModeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    phraseType = nullableRoleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    character = nullableStoryDialogCharacterModelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    translations = nullableTranslatedObjectModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    soundLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    quizOptions = nullableQuizOptionListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    textLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    notReask = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    dorbenoIncluded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    otherResultSentences = nullableMakeTextOptionListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    excessWords = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    moreWords = nullableStringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }

        }

        reader.endObject()

        // Every property was present in the JSON, so no default values are needed.
        if (mask0 == -8192) {
            return StoryDialogPhraseModel(
                orderNumber = orderNumber,
                choiceType = choiceType,
                phraseType = phraseType,
                character = character,
                translations = translations,
                soundLink = soundLink,
                quizOptions = quizOptions,
                textLabel = textLabel,
                notReask = notReask,
                dorbenoIncluded = dorbenoIncluded,
                otherResultSentences = otherResultSentences,
                excessWords = excessWords,
                moreWords = moreWords
            )
        }

        // Missing properties are filled in by the constructor that applies default values.
        val localConstructor: Constructor<StoryDialogPhraseModel> = this.constructorRef
            ?: StoryDialogPhraseModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                QuestionMode::class.java,
                Role::class.java,
                StoryDialogCharacterModel::class.java,
                TranslatedObjectModel::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The constructor looked up above is the one Kotlin adds for default arguments: all
        // parameter types in order, then an int mask and a marker. Each bit still set in mask0
        // makes that parameter take its declared default, here null, so an absent key yields null
        // just as an explicit null does; the trailing null fills the marker slot. Exceptions
        // thrown inside the constructor arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            orderNumber,
            choiceType,
            phraseType,
            character,
            translations,
            soundLink,
            quizOptions,
            textLabel,
            notReask,
            dorbenoIncluded,
            otherResultSentences,
            excessWords,
            moreWords,
            mask0,
            null
        )

    }

    /**
     * Uses the same key names as the options table, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, value_: StoryDialogPhraseModel?) {

        // A null model is rejected here; writing JSON null for it needs the nullSafe() wrapper,
        // which handles null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // For a null property the delegate writes JSON null; if the writer's serializeNulls
        // setting is off, Moshi drops the pending key together with that null.
        writer.name("orderNumber")
        nullableIntAdapter.toJson(
            writer,
            value_.orderNumber
        )

        writer.name("choiceType")
        nullableQuestionModeAdapter.toJson(
            writer,
            value_.choiceType
        )

        writer.name("phraseType")
        nullableRoleAdapter.toJson(
            writer,
            value_.phraseType
        )

        writer.name("character")
        nullableStoryDialogCharacterModelAdapter.toJson(
            writer,
            value_.character
        )

        writer.name("translations")
        nullableTranslatedObjectModelAdapter.toJson(
            writer,
            value_.translations
        )

        writer.name("soundLink")
        nullableStringAdapter.toJson(
            writer,
            value_.soundLink
        )

        // The JSON keys differ from the property names here and for otherOptions1, so the key from
        // @Json must be written, not quizOptions or otherResultSentences.
        writer.name("options_v2")
        nullableQuizOptionListAdapter.toJson(
            writer,
            value_.quizOptions
        )

        writer.name("textLabel")
        nullableStringAdapter.toJson(
            writer,
            value_.textLabel
        )

        writer.name("notReask")
        nullableBooleanAdapter.toJson(
            writer,
            value_.notReask
        )

        writer.name("dorbenoIncluded")
        nullableBooleanAdapter.toJson(
            writer,
            value_.dorbenoIncluded
        )

        writer.name("otherOptions1")
        nullableMakeTextOptionListAdapter.toJson(
            writer,
            value_.otherResultSentences
        )

        writer.name("excessWords")
        nullableStringAdapter.toJson(
            writer,
            value_.excessWords
        )

        writer.name("more_words")
        nullableStringListAdapter.toJson(
            writer,
            value_.moreWords
        )

        writer.endObject()

    }

}
