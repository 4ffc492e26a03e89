/*
 * Converts a ReferralModel to and from a JSON object with the keys can_referral, reward and code,
 * handing each value to an adapter taken from the given Moshi instance. fromJson matches keys by
 * their position in options, so the indices in its when must follow that key order. Unknown keys
 * are skipped, and a key that never appears leaves its field null. toJson writes all three keys in
 * a fixed order and refuses a null model.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class ReferralModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralModel>() {
    /**
     * selectName returns a key's index in this list (for example "reward" gives 1), or -1 for any
     * key not listed.
     */
    private val options = JsonReader.Options.of("can_referral", "reward", "code")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canReferral")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "reward")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ReferralModel {
        var canReferral: Boolean? = null
        var reward: BigDecimal? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canReferral = nullableBooleanAdapter.fromJson(reader)
                1 -> reward = bigDecimalAdapter.fromJson(reader)
                2 -> code = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown key and its value must be consumed, or the next hasNext and
                    // selectName calls would land on that leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralModel(canReferral, reward, code)
    }

    override fun toJson(writer: JsonWriter, value: ReferralModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_referral")
        nullableBooleanAdapter.toJson(writer, value.canReferral)
        writer.name("reward")
        bigDecimalAdapter.toJson(writer, value.reward)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReferralModel)"
    }
}
