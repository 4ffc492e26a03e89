package com.example.englishapp.feature.profile.data.model.response

import java.lang.reflect.Constructor
import java.math.BigDecimal
import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class GetLstarsResponseJsonAdapter(moshi: f0_2) : u_2<GetLstarsResponse>() {

    private val options: x_2.a_2 =
        x_2.a_2.a("lstars", "learning", "scholarship", "bonus")

    private val bigDecimalAdapter: u_2<BigDecimal?> = moshi.c(BigDecimal::class.java, k0_2.c, "lstars")

    /**
     * The constructor is looked up at most once per thread race and then reused. Volatile lets
     * other threads see the cached reference.
     */
    @Volatile
    private var constructorRef: Constructor<GetLstarsResponse>? = null

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter").append('(').append("GetLstarsResponse").append(')') }

    override fun b(reader: x_2): GetLstarsResponse {
        var lstarsValue: BigDecimal? = null
        var learningValue: BigDecimal? = null
        var scholarshipValue: BigDecimal? = null
        var bonusValue: BigDecimal? = null
        // Every bit starts set. Reading property i clears bit i, so any bit still set marks a
        // property that never appeared.
        var mask = -1

        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                0 -> {
                    // An explicit null is accepted here and still counts as present, clearing the
                    // bit.
                    lstarsValue = bigDecimalAdapter.b(reader)
                    // For example, reading only lstars leaves mask at -2. Reading all four clears
                    // bits 0 to 3, giving -1 and not 0b1111, which is -16.
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    learningValue = bigDecimalAdapter.b(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    scholarshipValue = bigDecimalAdapter.b(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    bonusValue = bigDecimalAdapter.b(reader)
                    mask = mask and 0b00001000.inv()
                }
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()

        // All four properties were present, so no defaults are needed
        if (mask == -16) {
            @Suppress("UNCHECKED_CAST")
            return GetLstarsResponse(
                lstars = lstarsValue,
                learning = learningValue,
                scholarship = scholarshipValue,
                bonus = bonusValue
            )
        }

        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: GetLstarsResponse::class.java.getDeclaredConstructor(
            BigDecimal::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            b_2.c
        ).also { constructorRef = it }

        // Bits still set in mask make the constructor use the declared default for those
        // properties. Because every default is null, a missing property and an explicit null end
        // up the same.
        return constructor.newInstance(
            lstarsValue,
            learningValue,
            scholarshipValue,
            bonusValue,
            mask,
            null
        )
    }

    override fun f(writer: b0_2, value_: GetLstarsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four properties are always written, even when null, in this fixed order.
        writer.b()
        writer.v("lstars")
        bigDecimalAdapter.f(writer, value_.lstars)
        writer.v("learning")
        bigDecimalAdapter.f(writer, value_.learning)
        writer.v("scholarship")
        bigDecimalAdapter.f(writer, value_.scholarship)
        writer.v("bonus")
        bigDecimalAdapter.f(writer, value_.bonus)
        writer.f()
    }
}
