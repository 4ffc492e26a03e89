/*
 * Converts between JSON objects and ProfileResponse values for Moshi, mapping snake_case keys such
 * as avatar_url and daily_reward_earnings to the model's parameters. Reading walks the object
 * once. Each key is matched against a fixed option table and its value stored in a local; for five
 * keys, reading also clears a bit in one of two int masks. After the object closes, the masks
 * decide whether the primary constructor is called directly or a defaults constructor, found by
 * reflection and cached across calls, is invoked with the masks. Writing emits every property in
 * the same key order the option table uses.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.example.englishapp.feature.wallet.data.model.response.market.DailyEarningResponseModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Invited
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import plan2.PlanType
import java.lang.reflect.Constructor

/**
 * Resolves one sub-adapter per value type from the given Moshi instance at construction, so each
 * fromJson or toJson call only delegates to adapters already built. Several keys share one
 * adapter: stringAdapter serves nine string keys, intAdapter eight, doubleAdapter three and
 * nullableBooleanAdapter three.
 */
class ProfileResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {

    /**
     * selectName returns a key's position in this list, and the branches in fromJson are numbered
     * by that position. Inserting or reordering a name here shifts every later branch: a new name
     * inserted at position 0 would route avatar_url values into the character_id branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "avatar_url", "character_id", "amp_id", "currency_rewards", "energy", "invited_list", "invites",
        "is_crypto", "language_level", "learning_speed", "level", "name", "number", "origin_language", "rarity",
        "skills", "stars", "cups", "talent", "total_stars", "usdc_total_stars", "visa", "xp", "rarity_title",
        "rarity_badge_color", "native_language", "nft_address", "scholarship_ready", "login",
        "daily_reward_earnings", "is_nft", "visa_expired", "visa_days_total", "character_type"
    )

    /**
     * The third argument is a field name Moshi uses in its error messages; the resulting adapter
     * is reused for every required string key, not just avatar_url.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "currencyRewards")
    val energyAdapter: JsonAdapter<Energy> = moshi.adapter(Energy::class.java, emptySet(), "energy")
    /**
     * Types.newParameterizedType builds the List<Invited> type, so Moshi resolves a list adapter
     * that reads each element with the Invited adapter instead of treating it as a raw List.
     */
    val invitedListAdapter: JsonAdapter<List<Invited>> = moshi.adapter(Types.newParameterizedType(List::class.java, Invited::class.java), emptySet(), "invitedList")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "invites")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_crypto")
    val skillsAdapter: JsonAdapter<Skills> = moshi.adapter(Skills::class.java, emptySet(), "skills")
    val visaAdapter: JsonAdapter<Visa> = moshi.adapter(Visa::class.java, emptySet(), "visa")
    val xpAdapter: JsonAdapter<Xp> = moshi.adapter(Xp::class.java, emptySet(), "xp")
    val nativeLanguageAdapter: JsonAdapter<LanguageModel> = moshi.adapter(LanguageModel::class.java, emptySet(), "nativeLanguage")
    /**
     * Built from the boxed Boolean class, so a JSON null comes back as null. Results of this
     * adapter and the four after it are stored without an unexpectedNull check, so a JSON null
     * reaches ProfileResponse unchanged.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "scholarshipReady")
    val loginAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "login")
    val dailyEarningAdapter: JsonAdapter<DailyEarningResponseModel?> = moshi.adapter(DailyEarningResponseModel::class.java, emptySet(), "dailyEarning")
    /**
     * Boxed Int variant used only for visa_days_total, so a null can pass through where
     * intAdapter's results are always null-checked.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "visaDaysTotal")
    val characterTypeAdapter: JsonAdapter<PlanType?> = moshi.adapter(PlanType::class.java, emptySet(), "characterType")

    @Volatile
    var constructorRef: Constructor<ProfileResponse>? = null

    /**
     * Unknown keys are skipped. A repeated key is read again, and the later value replaces the
     * earlier one because each branch just reassigns its local. Required values are checked twice:
     * for an explicit null when read, and for a key never seen when the result is built.
     */
    override fun fromJson(reader: JsonReader): ProfileResponse {
        reader.beginObject()
        // Every local starts as null, meaning the key was not seen; for required properties that
        // state later raises missingProperty, while the seven nullable ones are passed on as null.
        var avatarUrl: String? = null
        var characterId: String? = null
        var ampId: String? = null
        var currencyRewards: Double? = null
        var energy: Energy? = null
        var invitedList: List<Invited>? = null
        var invites: Int? = null
        var isCrypto: Boolean? = null
        var languageLevel: String? = null
        var learningSpeed: Int? = null
        var level: Int? = null
        var name: String? = null
        var number: Int? = null
        var originLanguage: String? = null
        var rarity: Int? = null
        var skills: Skills? = null
        var stars: Int? = null
        var cups: Int? = null
        var talent: Int? = null
        var totalStars: Double? = null
        var usdcTotalStars: Double? = null
        var visa: Visa? = null
        var xp: Xp? = null
        var rarityTitle: String? = null
        var rarityBadgeColor: String? = null
        var nativeLanguage: LanguageModel? = null
        var nftAddress: String? = null
        var scholarshipReady: Boolean? = null
        var login: String? = null
        var dailyEarning: DailyEarningResponseModel? = null
        var isNft: Boolean? = null
        var visaExpired: Boolean? = null
        var visaDaysTotal: Int? = null
        var characterType: PlanType? = null
        // A cleared bit marks a defaulted parameter whose value was present in the JSON
        var mask0 = -1
        // mask0 uses bits 29 to 31 and mask1 bits 0 and 1. Counting mask1's bit 0 as position 32,
        // these five positions match the last five parameters, 29 to 33, of the defaults
        // constructor.
        var mask1 = -1

        // Keys are handled in whatever order the JSON gives them; only the final state of the
        // locals and masks matters once the loop ends.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name not in options. Both the name and its whole
                    // value, nested content included, are skipped, so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // naming both the Kotlin property and the JSON key; a key that is absent
                    // altogether is caught later by missingProperty instead.
                    avatarUrl =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "avatarUrl",
                                    "avatar_url",
                                    reader
                            )
                }
                1 -> {
                    characterId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "characterId",
                                    "character_id",
                                    reader
                            )
                }
                2 -> {
                    ampId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ampId", "amp_id", reader)
                }
                3 -> {
                    currencyRewards =
                            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "currencyRewards",
                                    "currency_rewards",
                                    reader
                            )
                }
                4 -> {
                    energy =
                            energyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energy", "energy", reader)
                }
                5 -> {
                    invitedList =
                            invitedListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "invitedList",
                                    "invited_list",
                                    reader
                            )
                }
                6 -> {
                    invites =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invites", "invites", reader)
                }
                7 -> {
                    // The property name given to unexpectedNull is is_crypto, matching the
                    // ProfileResponse parameter used when building the result, not the local
                    // isCrypto.
                    isCrypto =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "is_crypto",
                                    "is_crypto",
                                    reader
                            )
                }
                8 -> {
                    languageLevel =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "languageLevel",
                                    "language_level",
                                    reader
                            )
                }
                9 -> {
                    learningSpeed =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "learningSpeed",
                                    "learning_speed",
                                    reader
                            )
                }
                10 -> {
                    level =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                }
                11 -> {
                    name =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                12 -> {
                    number =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                }
                13 -> {
                    originLanguage =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "originLanguage",
                                    "origin_language",
                                    reader
                            )
                }
                14 -> {
                    rarity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rarity", "rarity", reader)
                }
                15 -> {
                    skills =
                            skillsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills", "skills", reader)
                }
                16 -> {
                    stars =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars", "stars", reader)
                }
                17 -> {
                    cups =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cups", "cups", reader)
                }
                18 -> {
                    talent =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talent", "talent", reader)
                }
                19 -> {
                    totalStars =
                            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "totalStars",
                                    "total_stars",
                                    reader
                            )
                }
                20 -> {
                    usdcTotalStars =
                            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "usdcTotalStars",
                                    "usdc_total_stars",
                                    reader
                            )
                }
                21 -> {
                    visa =
                            visaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visa", "visa", reader)
                }
                22 -> {
                    xp = xpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xp", "xp", reader)
                }
                23 -> {
                    rarityTitle =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "rarityTitle",
                                    "rarity_title",
                                    reader
                            )
                }
                24 -> {
                    rarityBadgeColor =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "rarityBadgeColor",
                                    "rarity_badge_color",
                                    reader
                            )
                }
                25 -> {
                    nativeLanguage =
                            nativeLanguageAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                            "nativeLanguage",
                                            "native_language",
                                            reader
                                    )
                }
                26 -> {
                    nftAddress =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "nftAddress",
                                    "nft_address",
                                    reader
                            )
                }
                27 -> {
                    // scholarship_ready and login are nullable but leave both masks untouched, so
                    // their presence or absence never changes which constructor path is taken.
                    scholarshipReady = nullableBooleanAdapter.fromJson(reader)
                }
                28 -> {
                    login = loginAdapter.fromJson(reader)
                }
                29 -> {
                    dailyEarning = dailyEarningAdapter.fromJson(reader)
                    // -536870913 is the int with every bit set except 1 shl 29 (536870912), so
                    // this clears bit 29. The bit is cleared even when the value read is null, so
                    // an explicit null is passed instead of the default.
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    isNft = nullableBooleanAdapter.fromJson(reader)
                    // -1073741825 has every bit set except 1 shl 30, so this clears the position
                    // for is_nft.
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    visaExpired = nullableBooleanAdapter.fromJson(reader)
                    // Int.MAX_VALUE has every bit set but the sign bit, bit 31, so the AND clears
                    // the position for visa_expired.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    visaDaysTotal = nullableIntAdapter.fromJson(reader)
                    // -2 clears bit 0 of mask1, which stands for position 32, visa_days_total.
                    mask1 = mask1 and -2
                }
                33 -> {
                    characterType = characterTypeAdapter.fromJson(reader)
                    // -3 clears bit 1 of mask1, position 33, for character_type.
                    mask1 = mask1 and -3
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for whatever the
        // caller reads next.
        reader.endObject()

        // 536870911 has bits 0 to 28 set and 29 to 31 clear, and -4 has every bit set except bits
        // 0 and 1, so the test holds only when all five defaulted keys were read. For example,
        // JSON carrying every key except character_type leaves mask1 at -3, the test fails, and
        // the defaults constructor fills character_type.
        if (mask0 == 536870911 && mask1 == -4) {
            // All five defaulted keys were present, so no default is needed and the primary
            // constructor is called without reflection; a required key that was never read still
            // throws missingProperty here.
            return ProfileResponse(
                    avatarUrl = avatarUrl ?: throw Util.missingProperty(
                            "avatarUrl",
                            "avatar_url",
                            reader
                    ),
                    characterId = characterId ?: throw Util.missingProperty(
                            "characterId",
                            "character_id",
                            reader
                    ),
                    ampId = ampId ?: throw Util.missingProperty("ampId", "amp_id", reader),
                    currencyRewards = currencyRewards ?: throw Util.missingProperty(
                            "currencyRewards",
                            "currency_rewards",
                            reader
                    ),
                    energy = energy ?: throw Util.missingProperty("energy", "energy", reader),
                    invitedList = invitedList ?: throw Util.missingProperty(
                            "invitedList",
                            "invited_list",
                            reader
                    ),
                    invites = invites ?: throw Util.missingProperty("invites", "invites", reader),
                    is_crypto = isCrypto ?: throw Util.missingProperty(
                            "is_crypto",
                            "is_crypto",
                            reader
                    ),
                    languageLevel = languageLevel ?: throw Util.missingProperty(
                            "languageLevel",
                            "language_level",
                            reader
                    ),
                    learningSpeed = learningSpeed ?: throw Util.missingProperty(
                            "learningSpeed",
                            "learning_speed",
                            reader
                    ),
                    level = level ?: throw Util.missingProperty("level", "level", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    number = number ?: throw Util.missingProperty("number", "number", reader),
                    originLanguage = originLanguage ?: throw Util.missingProperty(
                            "originLanguage",
                            "origin_language",
                            reader
                    ),
                    rarity = rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                    skills = skills ?: throw Util.missingProperty("skills", "skills", reader),
                    stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
                    cups = cups ?: throw Util.missingProperty("cups", "cups", reader),
                    talent = talent ?: throw Util.missingProperty("talent", "talent", reader),
                    totalStars = totalStars ?: throw Util.missingProperty(
                            "totalStars",
                            "total_stars",
                            reader
                    ),
                    usdcTotalStars = usdcTotalStars ?: throw Util.missingProperty(
                            "usdcTotalStars",
                            "usdc_total_stars",
                            reader
                    ),
                    visa = visa ?: throw Util.missingProperty("visa", "visa", reader),
                    xp = xp ?: throw Util.missingProperty("xp", "xp", reader),
                    rarityTitle = rarityTitle ?: throw Util.missingProperty(
                            "rarityTitle",
                            "rarity_title",
                            reader
                    ),
                    rarityBadgeColor = rarityBadgeColor ?: throw Util.missingProperty(
                            "rarityBadgeColor",
                            "rarity_badge_color",
                            reader
                    ),
                    nativeLanguage = nativeLanguage ?: throw Util.missingProperty(
                            "nativeLanguage",
                            "native_language",
                            reader
                    ),
                    nftAddress = nftAddress ?: throw Util.missingProperty(
                            "nftAddress",
                            "nft_address",
                            reader
                    ),
                    scholarshipReady = scholarshipReady,
                    login = login,
                    dailyEarning = dailyEarning,
                    isNft = isNft,
                    visaExpired = visaExpired,
                    visaDaysTotal = visaDaysTotal,
                    characterType = characterType
            )
        } else {
            // Some defaulted parameters were read: go through the synthetic defaults constructor
            val localConstructor = constructorRef ?: ProfileResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Energy::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Skills::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Visa::class.java,
                Xp::class.java,
                String::class.java,
                String::class.java,
                LanguageModel::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                DailyEarningResponseModel::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                PlanType::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Only while constructorRef is still null, the lookup above finds a constructor taking
            // the 34 property types, then two ints for the masks, then Moshi's marker type. The
            // call passes mask0 and mask1 so that each bit still set at positions 29 to 33 makes
            // the parameter's declared default replace the null local. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                    avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url", reader),
                    characterId ?: throw Util.missingProperty("characterId", "character_id", reader),
                    ampId ?: throw Util.missingProperty("ampId", "amp_id", reader),
                    currencyRewards ?: throw Util.missingProperty("currencyRewards", "currency_rewards", reader),
                    energy ?: throw Util.missingProperty("energy", "energy", reader),
                    invitedList ?: throw Util.missingProperty("invitedList", "invited_list", reader),
                    invites ?: throw Util.missingProperty("invites", "invites", reader),
                    isCrypto ?: throw Util.missingProperty("is_crypto", "is_crypto", reader),
                    languageLevel ?: throw Util.missingProperty("languageLevel", "language_level", reader),
                    learningSpeed ?: throw Util.missingProperty("learningSpeed", "learning_speed", reader),
                    level ?: throw Util.missingProperty("level", "level", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    number ?: throw Util.missingProperty("number", "number", reader),
                    originLanguage ?: throw Util.missingProperty("originLanguage", "origin_language", reader),
                    rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                    skills ?: throw Util.missingProperty("skills", "skills", reader),
                    stars ?: throw Util.missingProperty("stars", "stars", reader),
                    cups ?: throw Util.missingProperty("cups", "cups", reader),
                    talent ?: throw Util.missingProperty("talent", "talent", reader),
                    totalStars ?: throw Util.missingProperty("totalStars", "total_stars", reader),
                    usdcTotalStars ?: throw Util.missingProperty("usdcTotalStars", "usdc_total_stars", reader),
                    visa ?: throw Util.missingProperty("visa", "visa", reader),
                    xp ?: throw Util.missingProperty("xp", "xp", reader),
                    rarityTitle ?: throw Util.missingProperty("rarityTitle", "rarity_title", reader),
                    rarityBadgeColor ?: throw Util.missingProperty(
                            "rarityBadgeColor",
                            "rarity_badge_color",
                            reader
                    ),
                    nativeLanguage ?: throw Util.missingProperty(
                            "nativeLanguage",
                            "native_language",
                            reader
                    ),
                    nftAddress ?: throw Util.missingProperty("nftAddress", "nft_address", reader),
                    scholarshipReady,
                    login,
                    dailyEarning,
                    isNft,
                    visaExpired,
                    visaDaysTotal,
                    characterType,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes all 34 keys in option-table order, using for each key the same adapter that fromJson
     * reads it with.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; callers that need null
            // support must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("avatar_url")
            stringAdapter.toJson(writer, value_.avatarUrl)
            writer.name("character_id")
            stringAdapter.toJson(writer, value_.characterId)
            writer.name("amp_id")
            stringAdapter.toJson(writer, value_.ampId)
            writer.name("currency_rewards")
            doubleAdapter.toJson(writer, value_.currencyRewards)
            writer.name("energy")
            energyAdapter.toJson(writer, value_.energy)
            writer.name("invited_list")
            invitedListAdapter.toJson(writer, value_.invitedList)
            writer.name("invites")
            intAdapter.toJson(writer, value_.invites)
            writer.name("is_crypto")
            booleanAdapter.toJson(writer, value_.is_crypto)
            writer.name("language_level")
            stringAdapter.toJson(writer, value_.languageLevel)
            writer.name("learning_speed")
            intAdapter.toJson(writer, value_.learningSpeed)
            writer.name("level")
            intAdapter.toJson(writer, value_.level)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("number")
            intAdapter.toJson(writer, value_.number)
            writer.name("origin_language")
            stringAdapter.toJson(writer, value_.originLanguage)
            writer.name("rarity")
            intAdapter.toJson(writer, value_.rarity)
            writer.name("skills")
            skillsAdapter.toJson(writer, value_.skills)
            writer.name("stars")
            intAdapter.toJson(writer, value_.stars)
            writer.name("cups")
            intAdapter.toJson(writer, value_.cups)
            writer.name("talent")
            intAdapter.toJson(writer, value_.talent)
            writer.name("total_stars")
            doubleAdapter.toJson(writer, value_.totalStars)
            writer.name("usdc_total_stars")
            doubleAdapter.toJson(writer, value_.usdcTotalStars)
            writer.name("visa")
            visaAdapter.toJson(writer, value_.visa)
            writer.name("xp")
            xpAdapter.toJson(writer, value_.xp)
            writer.name("rarity_title")
            stringAdapter.toJson(writer, value_.rarityTitle)
            writer.name("rarity_badge_color")
            stringAdapter.toJson(writer, value_.rarityBadgeColor)
            writer.name("native_language")
            nativeLanguageAdapter.toJson(writer, value_.nativeLanguage)
            writer.name("nft_address")
            stringAdapter.toJson(writer, value_.nftAddress)
            writer.name("scholarship_ready")
            // Nullable properties go to their adapters as they are, null included; nothing here
            // skips a key whose value is null.
            nullableBooleanAdapter.toJson(writer, value_.scholarshipReady)
            writer.name("login")
            loginAdapter.toJson(writer, value_.login)
            writer.name("daily_reward_earnings")
            dailyEarningAdapter.toJson(writer, value_.dailyEarning)
            writer.name("is_nft")
            nullableBooleanAdapter.toJson(writer, value_.isNft)
            writer.name("visa_expired")
            nullableBooleanAdapter.toJson(writer, value_.visaExpired)
            writer.name("visa_days_total")
            nullableIntAdapter.toJson(writer, value_.visaDaysTotal)
            writer.name("character_type")
            characterTypeAdapter.toJson(writer, value_.characterType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity of 37 equals the label's length, so the builder never has to grow.
        return buildString(37) { append("GeneratedJsonAdapter(ProfileResponse)") }
    }
}
