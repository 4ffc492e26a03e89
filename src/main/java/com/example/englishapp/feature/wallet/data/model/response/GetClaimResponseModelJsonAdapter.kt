/*
 * Converts between JSON objects and GetClaimResponseModel, using the supplied Moshi instance for
 * the id string and the TaskStatus value. fromJson reads keys in any order, skips unknown ones,
 * and records in a bit mask which properties it saw. When both keys appear, it calls the public
 * constructor. Otherwise it calls the Kotlin defaults constructor, found by reflection and kept in
 * cachedConstructor. toJson always writes both keys.
 */
package com.example.englishapp.feature.wallet.data.model.response

import app.transaction.TaskStatus
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class GetClaimResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetClaimResponseModel>() {
    /**
     * Indexes match the when branches in fromJson: 0 is id and 1 is status, so reordering the
     * names here requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id")

    private val statusAdapter: JsonAdapter<TaskStatus?> = moshi.adapter<TaskStatus?>(
        TaskStatus::class.java,
        emptySet(),
        "status")

    @Volatile
    private var cachedConstructor: Constructor<GetClaimResponseModel>? = null

    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').
		append("GetClaimResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): GetClaimResponseModel {
        var id: String? = null
        var status: TaskStatus? = null
        // Each bit cleared marks a property read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null is accepted and
                    // still counts as read.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC has only bits 0 and 1 clear, so this holds only when both keys were seen.
        // With only id present the mask is 0xFFFFFFFE, and the defaults branch runs.
        return if (mask == 0xFFFFFFFC.toInt()) {
            GetClaimResponseModel(
                id = id,
                status = status
            )
        } else {
            // Some properties are missing, so use the defaults constructor
            val localConstructor: Constructor<GetClaimResponseModel> =
                this.cachedConstructor ?: GetClaimResponseModel::class.java.
                getDeclaredConstructor(String::class.java, TaskStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }

            // The set bits in mask tell the defaults constructor which parameters take their
            // declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                status,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: GetClaimResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
