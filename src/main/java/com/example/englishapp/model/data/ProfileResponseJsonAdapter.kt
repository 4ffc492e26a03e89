/*
 * Converts ProfileResponse objects to and from JSON objects with Moshi, mapping eighteen
 * snake_case keys onto the class's properties. The constructor asks Moshi for one delegate adapter
 * per value type, and both directions pass every key through them. fromJson gathers values into
 * local nullable variables and rejects nulls or absences for non-null properties. It then builds
 * the object through the primary constructor, or through the defaults constructor when
 * character_type was absent; that constructor is found by reflection and cached in constructorRef.
 * toJson writes every key in a fixed order.
 */
package com.example.englishapp.model.data

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import plan2.PlanType
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while constructing, to obtain the delegate adapters, and is not
 * kept in a field.
 */
class ProfileResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ProfileResponse>() {

    /**
     * The index of each name here is what selectName returns, so the branches in fromJson depend
     * on this order; inserting a name shifts every later index, including the mask bit 17 tied to
     * character_type.
     */
    private val options = JsonReader.Options.of(
        "address",
        "nickname",
        "rarity_title",
        "rarity_badge_color",
        "rarity",
        "visa_days_total",
        "visa_days_left",
        "avatar",
        "avatar_url",
        "auth_token",
        "number",
        "talent",
        "energy",
        "level",
        "token",
        "banned",
        "slot_type",
        "character_type"
    )

    /**
     * The third argument is the field name Moshi puts in error messages; this one adapter serves
     * every non-null string key even though it is labelled address.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * Serves rarity_title, rarity_badge_color, talent and slot_type, where a JSON null is kept as
     * null instead of failing.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rarityTitle")
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rarity")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBanned")
    /**
     * Typed as nullable, so a JSON null for character_type reads as null.
     */
    private val characterTypeAdapter: com.squareup.moshi.JsonAdapter<PlanType?> =
        moshi.adapter(PlanType::class.java, emptySet(), "characterType")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse>? = null

    /**
     * Keys may arrive in any order; a repeated key overwrites the earlier value and unknown keys
     * are skipped, so only the last occurrence of each name counts.
     */
    override fun fromJson(reader: JsonReader): ProfileResponse {
        // Bit 17 is cleared once "character_type" has been read
        var mask = -1
        // Every slot starts as null so that a missing key can be told apart from a read value;
        // numbers and the flag are boxed for the same reason.
        var address: String? = null
        var nickname: String? = null
        var rarityTitle: String? = null
        var rarityBadgeColor: String? = null
        var rarity: Int? = null
        var visaDaysTotal: Int? = null
        var visaDaysLeft: Int? = null
        var avatar: String? = null
        var avatarUrl: String? = null
        var authToken: String? = null
        var number: Int? = null
        var talent: String? = null
        var energy: Int? = null
        var level: Int? = null
        var xcToken: String? = null
        var isBanned: Boolean? = null
        var slotType: String? = null
        var characterType: PlanType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of a matching name in options, or -1 for any name not
            // listed.
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once through unexpectedNull, which
                // reports the Kotlin name followed by the JSON key.
                0 -> address = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("address", "address", reader)
                }
                1 -> nickname = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                // Nullable properties end up null both when the key holds null and when it never
                // appears, with no error either way.
                2 -> rarityTitle = nullableStringAdapter.fromJson(reader)
                3 -> rarityBadgeColor = nullableStringAdapter.fromJson(reader)
                4 -> rarity = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("rarity", "rarity", reader)
                }
                5 -> visaDaysTotal = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("visa_days_total", "visa_days_total", reader)
                }
                6 -> visaDaysLeft = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("visa_days_left", "visa_days_left", reader)
                }
                7 -> avatar = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                8 -> avatarUrl = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("avatar_url", "avatar_url", reader)
                }
                9 -> authToken = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("auth_token", "auth_token", reader)
                }
                10 -> number = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("number", "number", reader)
                }
                11 -> talent = nullableStringAdapter.fromJson(reader)
                12 -> energy = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("energy", "energy", reader)
                }
                13 -> level = intAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("level", "level", reader)
                }
                // The JSON key token fills xcToken, so the error names both.
                14 -> xcToken = stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("xcToken", "token", reader)
                }
                15 -> isBanned = booleanAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("isBanned", "banned", reader)
                }
                16 -> slotType = nullableStringAdapter.fromJson(reader)
                // The bit is cleared even when the value is JSON null, so {"character_type": null}
                // yields characterType = null rather than the constructor's default.
                17 -> {
                    characterType = characterTypeAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                -1 -> {
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body containing every key leaves mask at -131073 and takes this branch; a body without
        // character_type leaves mask at -1 and takes the else branch. Required properties still
        // null at this point were never sent, and missingProperty throws for them.
        return if (mask == (1 shl 17).inv()) {
            // Every defaulted property was present: call the primary constructor directly
            ProfileResponse(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                rarityTitle = rarityTitle,
                rarityBadgeColor = rarityBadgeColor,
                rarity = rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                visa_days_total = visaDaysTotal ?: throw Util.missingProperty("visa_days_total", "visa_days_total", reader),
                visa_days_left = visaDaysLeft ?: throw Util.missingProperty("visa_days_left", "visa_days_left", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                avatar_url = avatarUrl ?: throw Util.missingProperty("avatar_url", "avatar_url", reader),
                auth_token = authToken ?: throw Util.missingProperty("auth_token", "auth_token", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                talent = talent,
                energy = energy ?: throw Util.missingProperty("energy", "energy", reader),
                level = level ?: throw Util.missingProperty("level", "level", reader),
                xcToken = xcToken ?: throw Util.missingProperty("xcToken", "token", reader),
                isBanned = isBanned ?: throw Util.missingProperty("isBanned", "banned", reader),
                slotType = slotType,
                characterType = characterType
            )
        } else {
            // "character_type" was absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<ProfileResponse> = this.constructorRef
                ?: ProfileResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    PlanType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the primary constructor's order, then the mask and a null marker;
            // with bit 17 set the constructor substitutes its own default for characterType and
            // ignores the null passed in that slot.
            localConstructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                rarityTitle,
                rarityBadgeColor,
                rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                visaDaysTotal ?: throw Util.missingProperty("visa_days_total", "visa_days_total", reader),
                visaDaysLeft ?: throw Util.missingProperty("visa_days_left", "visa_days_left", reader),
                avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                avatarUrl ?: throw Util.missingProperty("avatar_url", "avatar_url", reader),
                authToken ?: throw Util.missingProperty("auth_token", "auth_token", reader),
                number ?: throw Util.missingProperty("number", "number", reader),
                talent,
                energy ?: throw Util.missingProperty("energy", "energy", reader),
                level ?: throw Util.missingProperty("level", "level", reader),
                xcToken ?: throw Util.missingProperty("xcToken", "token", reader),
                isBanned ?: throw Util.missingProperty("isBanned", "banned", reader),
                slotType,
                characterType,
                mask,
                null
            )
        }
    }

    /**
     * All eighteen keys are written in the same order as options. Nullable properties go through
     * adapters that emit null, and whether such a name and null reach the output follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("address"); stringAdapter.toJson(writer, value_.address)
        writer.name("nickname"); stringAdapter.toJson(writer, value_.nickname)
        writer.name("rarity_title"); nullableStringAdapter.toJson(writer, value_.rarityTitle)
        writer.name("rarity_badge_color"); nullableStringAdapter.toJson(writer, value_.rarityBadgeColor)
        writer.name("rarity"); intAdapter.toJson(writer, value_.rarity)
        writer.name("visa_days_total"); intAdapter.toJson(writer, value_.visa_days_total)
        writer.name("visa_days_left"); intAdapter.toJson(writer, value_.visa_days_left)
        writer.name("avatar"); stringAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_url"); stringAdapter.toJson(writer, value_.avatar_url)
        writer.name("auth_token"); stringAdapter.toJson(writer, value_.auth_token)
        writer.name("number"); intAdapter.toJson(writer, value_.number)
        writer.name("talent"); nullableStringAdapter.toJson(writer, value_.talent)
        writer.name("energy"); intAdapter.toJson(writer, value_.energy)
        writer.name("level"); intAdapter.toJson(writer, value_.level)
        // xcToken goes out under token, the same key fromJson reads, so a round trip keeps the
        // value.
        writer.name("token"); stringAdapter.toJson(writer, value_.xcToken)
        writer.name("banned"); booleanAdapter.toJson(writer, value_.isBanned)
        writer.name("slot_type"); nullableStringAdapter.toJson(writer, value_.slotType)
        // When characterType is null, the adapter emits null rather than omitting the key, so
        // reading the result back takes the primary-constructor branch with null instead of the
        // default.
        writer.name("character_type"); characterTypeAdapter.toJson(writer, value_.characterType)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter in debugging output and messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponse)".let {
        StringBuilder(37).apply { append(it) }.toString()
    }
}
