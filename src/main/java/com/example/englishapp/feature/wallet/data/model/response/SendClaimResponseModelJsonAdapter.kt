/*
 * Converts SendClaimResponseModel to and from JSON with Moshi. fromJson reads claimID, status and
 * reason through one shared String adapter, skips any other key and records in a mask which of the
 * three it saw. A full set goes to the normal constructor; a partial set goes to the cached
 * default-argument constructor along with that mask. toJson writes the same three keys in the same
 * order.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ktlint")
class SendClaimResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendClaimResponseModel>() {
    @Volatile
    private var constructorRef: Constructor<SendClaimResponseModel>? = null

    /**
     * Indexes 0, 1 and 2 select the when branches; names must match exactly, so a key spelled
     * claimId would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "claimID",
        "status",
        "reason"
    )

    /**
     * All three properties are String?, so one adapter decodes each of them; the claimId label
     * appears only in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "claimId"
    )

    override fun fromJson(reader: JsonReader): SendClaimResponseModel {
        reader.beginObject()

        var claimId: String? = null
        var status: String? = null
        var reason: String? = null

        // Bits 0 to 2 stand for claimId, status and reason; with all three present the mask is -1
        // with 0x7 cleared, which is 0xFFFFFFF8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    claimId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: a body with only status clears bit 1, giving 0xFFFFFFFD. That differs from
        // 0xFFFFFFF8, so claimId and reason come from their null defaults through the reflective
        // branch.
        return if (mask == 0xFFFFFFF8.toInt()) {
            SendClaimResponseModel(
                claimId = claimId,
                status = status,
                reason = reason
            )
        } else {
            // The first partial response looks up the constructor taking three strings, the int
            // mask and DefaultConstructorMarker, and stores it in constructorRef; later calls
            // reuse the stored reference.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                constructorRef = SendClaimResponseModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
                constructorRef!!.newInstance(
                    claimId,
                    status,
                    reason,
                    mask,
                    null
                )
            } else {
                constructorRef!!.newInstance(
                    claimId,
                    status,
                    reason,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SendClaimResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("claimID")
        stringAdapter.toJson(writer, value.claimId)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)

        writer.endObject()
    }

    /**
     * 44 matches the label length, 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(SendClaimResponseModel)")
    }
}
