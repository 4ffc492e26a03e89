/*
 * Reads and writes Visa as a JSON object whose snake_case keys map to the camelCase properties,
 * through Moshi. fromJson fills one nullable local per key as keys arrive, skips unknown ones, and
 * builds Visa only after the object ends, failing on any null or missing value. toJson writes all
 * six keys in a fixed order. A Boolean adapter serves active, and one Int adapter serves the five
 * counters.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import com.squareup.moshi.Moshi

class VisaJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Visa>() {
    /**
     * Capacity 26 is the exact length: 20 + 1 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Visa")
        append(')')
    }

    /**
     * Positions 0 to 5 here are the when branches below, so this list and those branches must
     * change together.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("active", "active_since", "expires_at", "now", "days_total", "days_used")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "active")

    /**
     * The name passed in is the first key that uses this adapter, though the adapter serves all
     * five integer keys.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "active_since")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Visa {
        var active: Boolean? = null
        var activeSince: Int? = null
        var expiresAt: Int? = null
        var now: Int? = null
        var daysTotal: Int? = null
        var daysUsed: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any key throws, naming both the property and the JSON key.
                0 -> active = this.booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("active", "active",
                        reader)

                1 -> activeSince = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("active_since",
                        "active_since", reader)

                2 -> expiresAt = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("expires_at", "expires_at",
                        reader)

                3 -> now = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("now", "now", reader)
                4 -> daysTotal = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("days_total", "days_total",
                        reader)

                5 -> daysUsed = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("days_used", "days_used",
                        reader)
            }
        }
        reader.endObject()
        // Named arguments let the constructor's order differ from the key order; for
        // {"active":true,"active_since":10,"expires_at":40,"now":25,"days_total":30,"days_used":15}
        // the result has activeSince 10 and daysUsed 15, and dropping any key throws.
        return Visa(
            active = active ?: throw com.squareup.moshi.internal.Util.missingProperty("active", "active", reader),
            activeSince = activeSince ?: throw com.squareup.moshi.internal.Util.missingProperty("active_since", "active_since", reader),
            expiresAt = expiresAt ?: throw com.squareup.moshi.internal.Util.missingProperty("expires_at", "expires_at", reader),
            now = now ?: throw com.squareup.moshi.internal.Util.missingProperty("now", "now", reader),
            daysTotal = daysTotal ?: throw com.squareup.moshi.internal.Util.missingProperty("days_total", "days_total", reader),
            daysUsed = daysUsed ?: throw com.squareup.moshi.internal.Util.missingProperty("days_used", "days_used", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Visa?) {
        // Writing null needs this adapter wrapped with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        this.booleanAdapter.toJson(writer, value.active)
        writer.name("active_since")
        this.intAdapter.toJson(writer, value.activeSince)
        writer.name("expires_at")
        this.intAdapter.toJson(writer, value.expiresAt)
        writer.name("now")
        this.intAdapter.toJson(writer, value.now)
        writer.name("days_total")
        this.intAdapter.toJson(writer, value.daysTotal)
        writer.name("days_used")
        this.intAdapter.toJson(writer, value.daysUsed)
        writer.endObject()
    }
}
