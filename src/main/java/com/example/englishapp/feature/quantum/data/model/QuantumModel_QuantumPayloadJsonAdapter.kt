package com.example.englishapp.feature.quantum.data.model

import java.lang.reflect.Constructor
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class QuantumModel_QuantumPayloadJsonAdapter(
    moshi: f0_2
) : u_2<QuantumModel.QuantumPayload>() {
    /**
     * Caches the constructor lookup. Concurrent first calls may each look it up, and each one
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QuantumModel.QuantumPayload>? = null

    /**
     * Index i, for i from 1 to 6, clears bit 1 shl i in mask. Index 0 (id) is required and has no
     * bit.
     */
    private val options: x_2.a_2 = x_2.a_2.a(
        "id", "order", "answerTime", "startTime", "question", "answer", "isCorrect"
    )

    private val stringAdapter: u_2<String> = moshi.c(String::class.java, emptySet(), "id")

    private val integerAdapter: u_2<Int?> =
        moshi.c(java.lang.Integer::class.java, emptySet(), "order")

    /**
     * Shared by answerTime and startTime.
     */
    private val longAdapter: u_2<Long?> = moshi.c(java.lang.Long::class.java, emptySet(), "answerTime")

    /**
     * Shared by question and answer.
     */
    private val nullableStringAdapter: u_2<String?> =
        moshi.c(String::class.java, emptySet(), "question")

    private val booleanAdapter: u_2<Boolean?> =
        moshi.c(java.lang.Boolean::class.java, emptySet(), "isCorrect")

    @Suppress("UNCHECKED_CAST")
    override fun b(reader: x_2): QuantumModel.QuantumPayload {
        // A repeated key overwrites the earlier value, so the last one wins.
        var id: String? = null
        var order: Int? = null
        var answerTime: Long? = null
        var startTime: Long? = null
        var question: String? = null
        var answer: String? = null
        var isCorrect: Boolean? = null
        // Each set bit marks an optional parameter that was not read and keeps its default
        var mask = -1

        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                0 -> id = stringAdapter.b(reader) ?: throw b_2.n("id", "id", reader)
                1 -> {
                    order = integerAdapter.b(reader)
                    // The bit is cleared even for an explicit null, so a null value counts as
                    // read.
                    mask = mask and 2.inv()
                }
                2 -> {
                    answerTime = longAdapter.b(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    startTime = longAdapter.b(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    question = nullableStringAdapter.b(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    answer = nullableStringAdapter.b(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isCorrect = booleanAdapter.b(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> run {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()

        // All optional parameters were read
        if (mask == -127) {
            // -1 with bits 0x02 through 0x40 cleared is 0xFFFFFF81, which is -127. Bit 0 is never
            // cleared.
            return QuantumModel.QuantumPayload(
                id = id ?: throw b_2.h("id", "id", reader),
                order = order,
                answerTime = answerTime,
                startTime = startTime,
                question = question,
                answer = answer,
                isCorrect = isCorrect
            )
        }
        // The parameter list follows Kotlin's defaults constructor: the seven fields, then the int
        // mask, then a trailing marker argument.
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
                b_2.c
            ).also { this.constructorRef = it }
        // Set bits in mask make unread parameters take their defaults. Since every default is
        // null, this gives the same values as the direct call above.
        return localConstructor.newInstance(
            id ?: throw b_2.h("id", "id", reader),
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

    override fun f(writer: b0_2, value: QuantumModel.QuantumPayload?) {
        // A null value throws rather than being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, even when their values are null.
        writer.b()
        writer.v("id")
        stringAdapter.f(writer, value.id)
        writer.v("order")
        integerAdapter.f(writer, value.order)
        writer.v("answerTime")
        longAdapter.f(writer, value.answerTime)
        writer.v("startTime")
        longAdapter.f(writer, value.startTime)
        writer.v("question")
        nullableStringAdapter.f(writer, value.question)
        writer.v("answer")
        nullableStringAdapter.f(writer, value.answer)
        writer.v("isCorrect")
        booleanAdapter.f(writer, value.isCorrect)
        writer.f()
    }

    /**
     * Capacity 49 is 21 for "GeneratedJsonAdapter(" plus 27 for "QuantumModel.QuantumPayload" plus
     * 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("QuantumModel.QuantumPayload").append(')')
    }
}
