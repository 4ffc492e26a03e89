/*
 * Reads and writes SupportBody as a JSON object with keys user_email, group_id, subject and
 * content. fromJson fills one nullable local per key and builds the body only after the object
 * closes. toJson writes the four keys in a fixed order through the same string and int delegates.
 */
package com.example.englishapp.feature.support.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportBody>() {
    /**
     * Key order here fixes the indices selectName returns: 0 is user_email through 3 for content,
     * and reordering it breaks the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_email",
            "group_id", "subject", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userEmail")

    /**
     * The primitive int type is requested, so group_id must be a JSON number that fits in an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "groupId")

    override fun toString(): String = "GeneratedJsonAdapter(SupportBody)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SupportBody {
        var userEmail: String? = null
        var groupId: Int? = null
        var subject: String? = null
        var content: String? = null
        reader.beginObject()
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with a JsonDataException naming both the
                // Kotlin property and the JSON key.
                0 -> userEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEmail",
                        "user_email", reader)
                1 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                        "group_id", reader)
                2 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null; for example
        // {"user_email":"a","group_id":1,"subject":"s"} reaches this point and fails on content.
        return SupportBody(
            userEmail = userEmail ?: throw Util.missingProperty("userEmail", "user_email", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportBody?) {
        // Null is not written as JSON null; callers needing that must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_email")
        stringAdapter.toJson(writer, value_.userEmail)
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
