/*
 * Converts between JSON objects and MarketCharacterPropertiesResponseModel for Moshi. fromJson
 * reads the keys in any order into local variables and keeps a bitmask of which of the eight known
 * keys appeared. If all eight appeared, it calls the primary constructor; otherwise it calls the
 * Kotlin default-argument constructor through reflection and caches that constructor for later
 * calls. toJson writes the same eight keys back in a fixed order, using the same per-type
 * adapters.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketCharacterPropertiesResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketCharacterPropertiesResponseModel>() {
    @Volatile
    private var constructorRef: Constructor<MarketCharacterPropertiesResponseModel>? = null

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson: rarity is 0 and learningSpeed is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rarity", "activated", "dailyEarning",
        "invitesDone", "visaLeft", "talent", "xpLevel", "learningSpeed")
    /**
     * Shared by all six Int properties; the boxed type lets a JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "rarity")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activated")
    private val dailyEarningResponseModelAdapter: JsonAdapter<DailyEarningResponseModel> =
        moshi.adapter(DailyEarningResponseModel::class.java, emptySet(), "dailyEarning")

    override fun fromJson(reader: JsonReader): MarketCharacterPropertiesResponseModel {
        // Every bit starts set and each key read clears its own bit, so after the loop a set bit
        // among the low eight marks a key that was absent.
        var _mask: Int = -1

        reader.beginObject()
        var rarity: Int? = null
        var activated: Boolean? = null
        var dailyEarning: DailyEarningResponseModel? = null
        var invitesDone: Int? = null
        var visaLeft: Int? = null
        var talent: Int? = null
        var xpLevel: Int? = null
        var learningSpeed: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so the property gets an
                    // explicit null instead of its declared default; a repeated key overwrites the
                    // earlier value.
                    rarity = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    activated = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111101.toInt()
                }
                2 -> {
                    dailyEarning = dailyEarningResponseModelAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111011.toInt()
                }
                3 -> {
                    invitesDone = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    visaLeft = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111101111.toInt()
                }
                5 -> {
                    talent = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111011111.toInt()
                }
                6 -> {
                    xpLevel = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111110111111.toInt()
                }
                7 -> {
                    learningSpeed = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111101111111.toInt()
                }
            }
        }
        reader.endObject()
        // When all eight keys are seen, exactly the upper 24 bits remain set (0xFFFFFF00).
        return if (_mask == 0b11111111111111111111111100000000.toInt()) {
            MarketCharacterPropertiesResponseModel(rarity = rarity, activated = activated, dailyEarning =
            dailyEarning, invitesDone = invitesDone, visaLeft = visaLeft, talent = talent, xpLevel =
            xpLevel, learningSpeed = learningSpeed)
        } else {
            // Example: if only rarity and talent are present, bits 0 and 5 are cleared and the
            // mask is 0xFFFFFFDE. The bits still set tell the default-argument constructor which
            // parameters take their declared defaults, and the trailing null fills its marker
            // parameter.
            val _oldConstructorResult: Constructor<MarketCharacterPropertiesResponseModel> =
                this.constructorRef ?: MarketCharacterPropertiesResponseModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    DailyEarningResponseModel::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            _oldConstructorResult.newInstance(
                rarity, activated, dailyEarning,
                invitesDone, visaLeft, talent, xpLevel,
                learningSpeed, _mask, null
            )
        }
    }


    /**
     * A null model is rejected rather than written as JSON null; callers that need null output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MarketCharacterPropertiesResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written for every value, even when the property is null; whether
        // those nulls reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rarity")
        nullableIntAdapter.toJson(writer, value.rarity)
        writer.name("activated")
        nullableBooleanAdapter.toJson(writer, value.activated)
        writer.name("dailyEarning")
        dailyEarningResponseModelAdapter.toJson(writer, value.dailyEarning)
        writer.name("invitesDone")
        nullableIntAdapter.toJson(writer, value.invitesDone)
        writer.name("visaLeft")
        nullableIntAdapter.toJson(writer, value.visaLeft)
        writer.name("talent")
        nullableIntAdapter.toJson(writer, value.talent)
        writer.name("xpLevel")
        nullableIntAdapter.toJson(writer, value.xpLevel)
        writer.name("learningSpeed")
        nullableIntAdapter.toJson(writer, value.learningSpeed)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("MarketCharacterPropertiesResponseModel").append(')')
    }
}
