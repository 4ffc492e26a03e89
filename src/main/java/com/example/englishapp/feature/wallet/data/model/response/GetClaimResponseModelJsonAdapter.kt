package com.example.englishapp.feature.wallet.data.model.response

import app.transaction.TaskStatus
import java.lang.reflect.Constructor
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class GetClaimResponseModelJsonAdapter(moshi: f0_2) :
    u_2<GetClaimResponseModel>() {
    /**
     * Order matters: position 0 is "id" and 1 is "status", matching the branches in b.
     */
    private val options: x_2.a_2 = x_2.a_2.a(
        "id",
        "status"
    )

    private val stringAdapter: u_2<String?> = moshi.c<String?>(
        String::class.java,
        emptySet(),
        "id")

    private val statusAdapter: u_2<TaskStatus?> = moshi.c<TaskStatus?>(
        TaskStatus::class.java,
        emptySet(),
        "status")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<GetClaimResponseModel>? = null

    /**
     * 43 = 20 ("GeneratedJsonAdapter") + 1 + 21 ("GetClaimResponseModel") + 1.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').
		append("GetClaimResponseModel").append(')') }


    override fun b(
        reader: x_2
    ): GetClaimResponseModel {
        var id: String? = null
        var status: TaskStatus? = null
        // Each bit cleared marks a property read from JSON
        var mask = -1
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                0 -> {
                    id = stringAdapter.b(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    status = statusAdapter.b(reader)
                    mask = mask and (2).inv()
                }
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // 0xFFFFFFFC is -4, with bits 0 and 1 cleared, so both keys were read and the plain
        // constructor suffices. With only "id" read the mask is -2.
        return if (mask == 0xFFFFFFFC.toInt()) {
            GetClaimResponseModel(
                id = id,
                status = status
            )
        } else {
            // Some properties are missing, so use the defaults constructor
            val localConstructor: Constructor<GetClaimResponseModel> =
                this.cachedConstructor ?: GetClaimResponseModel::class.java.
                getDeclaredConstructor(String::class.java, TaskStatus::class.java, Int::class.javaPrimitiveType, b_2.c)
                    .also { this.cachedConstructor = it }

            // In the Kotlin defaults constructor a set mask bit means "use the default", so with a
            // mask of -2 status falls back to null.
            localConstructor.newInstance(
                id,
                status,
                mask, null)
        }
    }

    override fun f(writer: b0_2, `value`: GetClaimResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("id")
        stringAdapter.f(writer, value.id)
        writer.v("status")
        statusAdapter.f(writer, value.status)
        writer.f()
    }
}
