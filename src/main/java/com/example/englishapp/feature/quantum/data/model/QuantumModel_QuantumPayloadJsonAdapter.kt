/*
 * Converts QuantumModel.QuantumPayload to and from a JSON object with seven keys, of which only id
 * is required. While reading, it records in a bit mask which optional keys were seen. If all six
 * were seen, it calls the normal constructor. Otherwise it calls the Kotlin default-argument
 * constructor through reflection, and the mask picks which parameters take their defaults. That
 * constructor is looked up once and cached; writing emits all seven keys in a fixed order.
 */
package com.example.englishapp.feature.quantum.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class QuantumModel_QuantumPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuantumModel.QuantumPayload>() {
    @Volatile
    private var constructorRef: Constructor<QuantumModel.QuantumPayload>? = null

    /**
     * Index order here must match the when branches and the bit numbers used for the mask, e.g.
     * order is index 1 and bit 1 (value 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "order", "answerTime", "startTime", "question", "answer", "isCorrect"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "order")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java, emptySet(), "answerTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "question")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isCorrect")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): QuantumModel.QuantumPayload {
        var id: String? = null
        var order: Int? = null
        var answerTime: Long? = null
        var startTime: Long? = null
        var question: String? = null
        var answer: String? = null
        var isCorrect: Boolean? = null
        // Each set bit marks an optional parameter that was not read and keeps its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws here; an absent id throws later, when the payload is
                // built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    order = integerAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed as null rather than as the default, which here is also null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    answerTime = longAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isCorrect = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional parameters were read
        if (mask == -127) {
            return QuantumModel.QuantumPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order,
                answerTime = answerTime,
                startTime = startTime,
                question = question,
                answer = answer,
                isCorrect = isCorrect
            )
        }
        // Parameter types follow the default-argument constructor: nullable Int, Long and Boolean
        // are boxed, the mask is a primitive int and the marker comes last.
        val localConstructor: Constructor<QuantumModel.QuantumPayload> = this.constructorRef
            ?: QuantumModel.QuantumPayload::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: with only order and question read, mask is -1 & ~2 & ~0x10 = -19, so
        // answerTime, startTime, answer and isCorrect take their declared null defaults; the
        // marker argument is passed as null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            order,
            answerTime,
            startTime,
            question,
            answer,
            isCorrect,
            mask,
            null
        )
    }

    /**
     * Every key name is written, null values included in the call, and the writer's null settings
     * decide what appears for null optional fields.
     */
    override fun toJson(writer: JsonWriter, value: QuantumModel.QuantumPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("order")
        integerAdapter.toJson(writer, value.order)
        writer.name("answerTime")
        longAdapter.toJson(writer, value.answerTime)
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.name("isCorrect")
        booleanAdapter.toJson(writer, value.isCorrect)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("QuantumModel.QuantumPayload").append(')')
    }
}
