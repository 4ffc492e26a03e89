/*
 * Converts between a JSON dialog object and StoryDialogModel with Moshi. The constructor resolves
 * one delegate adapter per distinct property type and shares it where a type repeats. fromJson
 * reads keys in any order, keeps each value in a local and clears one bit of mask0 per key seen,
 * skipping unknown keys. After the object closes, the mask picks the ordinary constructor when all
 * thirteen keys were seen, or else a reflected constructor, cached in a volatile field, that fills
 * the missing ones with their defaults. toJson writes all thirteen keys in a fixed order.
 */
package com.example.englishapp.feature.story.map.data.model.response

import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryDialogModel>() {
    /**
     * The position of each name is the index selectName returns, which picks the when branch and
     * the mask bit: "cups" is index 12 and bit 0x1000. Names, branches and bits must be kept in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dialogId", "orderNumber", "name", "description", "goal",
            "location", "phrases", "tasks", "training_energy", "avatars_url", "stars",
            "new_user", "cups")

    /**
     * One adapter serves all four Int properties: dialogId, orderNumber, trainingEnergy and stars.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dialogId")

    /**
     * Shared by name, description and goal.
     */
    private val translatedObjectModelAdapter: JsonAdapter<TranslatedObjectModel?> = moshi.adapter(TranslatedObjectModel::class.java, emptySet(), "name")

    private val locationAdapter: JsonAdapter<StoryDialogLocationModel?> = moshi.adapter(StoryDialogLocationModel::class.java, emptySet(), "location")

    /**
     * Built for List<T> through Types.newParameterizedType so Moshi knows the element type despite
     * erasure; the task and avatar list adapters below do the same.
     */
    private val phrasesAdapter: JsonAdapter<List<StoryDialogPhraseModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            StoryDialogPhraseModel::class.java), emptySet(), "phrases")

    private val tasksAdapter: JsonAdapter<List<StoryDialogTaskModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            StoryDialogTaskModel::class.java), emptySet(), "tasks")

    private val avatarsUrlAdapter: JsonAdapter<List<StoryDialogCharacterModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            StoryDialogCharacterModel::class.java), emptySet(), "avatarsUrl")

    private val isNewUserAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewUser")

    private val cupsAdapter: JsonAdapter<CupResponse?> = moshi.adapter(CupResponse::class.java, emptySet(), "cups")

    /**
     * Resolved on the first object that lacks some key and reused afterwards; threads racing on
     * that first lookup all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoryDialogModel>? = null

    override fun fromJson(reader: JsonReader): StoryDialogModel {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var dialogId: Int? = null
        var orderNumber: Int? = null
        var name: TranslatedObjectModel? = null
        var description: TranslatedObjectModel? = null
        var goal: TranslatedObjectModel? = null
        var location: StoryDialogLocationModel? = null
        var phrases: List<StoryDialogPhraseModel>? = null
        var tasks: List<StoryDialogTaskModel>? = null
        var trainingEnergy: Int? = null
        var avatarsUrl: List<StoryDialogCharacterModel>? = null
        var stars: Int? = null
        var isNewUser: Boolean? = null
        var cups: CupResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys leave mask0 untouched; the name and its value are both skipped
                    // so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as supplied rather than missing.
                    dialogId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    orderNumber = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = translatedObjectModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = translatedObjectModelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    goal = translatedObjectModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    location = locationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    phrases = phrasesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tasks = tasksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    trainingEnergy = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    avatarsUrl = avatarsUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    stars = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isNewUser = isNewUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    cups = cupsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with the low 13 bits cleared, meaning every key appeared. Example: JSON
        // with only dialogId and stars leaves mask0 = -1 and not (0x1 or 0x400) = 0xfffffbfe, so
        // the else branch runs.
        return if (mask0 == 0xffffe000.toInt()) {
            StoryDialogModel(
                dialogId = dialogId,
                orderNumber = orderNumber,
                name = name,
                description = description,
                goal = goal,
                location = location,
                phrases = phrases,
                tasks = tasks,
                trainingEnergy = trainingEnergy,
                avatarsUrl = avatarsUrl,
                stars = stars,
                isNewUser = isNewUser,
                cups = cups
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<StoryDialogModel> = this.constructorRef ?:
                    StoryDialogModel::class.java.getDeclaredConstructor(
                        java.lang.Integer::class.java,
                        java.lang.Integer::class.java,
                        TranslatedObjectModel::class.java,
                        TranslatedObjectModel::class.java,
                        TranslatedObjectModel::class.java,
                        StoryDialogLocationModel::class.java,
                        List::class.java,
                        List::class.java,
                        java.lang.Integer::class.java,
                        List::class.java,
                        java.lang.Integer::class.java,
                        java.lang.Boolean::class.java,
                        CupResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments are the thirteen properties in declaration order, then mask0, whose
            // still-set bits pick the parameters that take their defaults, then a null marker. The
            // parameter types in the lookup above must follow this same order, using boxed Integer
            // and Boolean for the nullable properties.
            localConstructor.newInstance(
                dialogId,
                orderNumber,
                name,
                description,
                goal,
                location,
                phrases,
                tasks,
                trainingEnergy,
                avatarsUrl,
                stars,
                isNewUser,
                cups,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoryDialogModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, since each property adapter gets the
        // value as it is. The names match the options list, so the output reads back through
        // fromJson.
        writer.beginObject()
        writer.name("dialogId")
        intAdapter.toJson(writer, value_.dialogId)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.orderNumber)
        writer.name("name")
        translatedObjectModelAdapter.toJson(writer, value_.name)
        writer.name("description")
        translatedObjectModelAdapter.toJson(writer, value_.description)
        writer.name("goal")
        translatedObjectModelAdapter.toJson(writer, value_.goal)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("phrases")
        phrasesAdapter.toJson(writer, value_.phrases)
        writer.name("tasks")
        tasksAdapter.toJson(writer, value_.tasks)
        writer.name("training_energy")
        intAdapter.toJson(writer, value_.trainingEnergy)
        writer.name("avatars_url")
        avatarsUrlAdapter.toJson(writer, value_.avatarsUrl)
        writer.name("stars")
        intAdapter.toJson(writer, value_.stars)
        writer.name("new_user")
        isNewUserAdapter.toJson(writer, value_.isNewUser)
        writer.name("cups")
        cupsAdapter.toJson(writer, value_.cups)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(StoryDialogModel)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StoryDialogModel")
            append(')')
        }
}
