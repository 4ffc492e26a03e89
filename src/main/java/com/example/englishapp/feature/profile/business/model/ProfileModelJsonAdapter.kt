/*
 * Converts between a JSON object and ProfileModel with Moshi, in both directions. fromJson walks
 * the object once, matches each key against a fixed table of 36 names and decodes its value with a
 * child adapter that the constructor looks up; toJson writes the same 36 keys back in the same
 * order. A required value that arrives as JSON null fails at once, and a required key that never
 * appears fails once the object has been closed. Nine keys clear a bit in one of two Int masks
 * when seen, and the final masks decide whether to call ProfileModel's primary constructor
 * directly or Kotlin's defaults constructor through a reflected, cached Constructor. The child
 * adapters and that cached constructor last across calls; everything else is local to one call.
 */
package com.example.englishapp.feature.profile.business.model

import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.feature.profile.data.model.response.ReferralModel
import com.example.englishapp.feature.wallet.data.model.response.market.DailyEarningResponseModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Invited
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp
import plan2.PlanType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while building the child adapters below; it is a plain constructor
 * parameter, so no reference to it is kept.
 */
class ProfileModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileModel>() {

    /**
     * selectName returns a key's position in this table, so the when branches in fromJson depend
     * on this order. Inserting or moving a name shifts every later branch and, for the last nine,
     * changes which mask bit gets cleared. toJson spells the keys out as literal strings, so a
     * renamed key must be changed in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar_url",
        "character_id",
        "amp_id",
        "currency_rewards",
        "energy",
        "invited_list",
        "invites",
        "is_crypto",
        "language_level",
        "learning_speed",
        "level",
        "name",
        "number",
        "origin_language",
        "rarity",
        "skills",
        "cups",
        "talent",
        "total_stars",
        "usdc_total_stars",
        "visa",
        "xp",
        "rarity_title",
        "rarity_badge_color",
        "native_language",
        "nft_address",
        "scholarship_ready",
        "login",
        "walletPublicKey",
        "donator",
        "daily_reward_earnings",
        "is_nft",
        "visa_expired",
        "visa_days_total",
        "referral_data",
        "character_type"
    )

    /**
     * The third argument only names the property in Moshi's error message if no adapter can be
     * found for the type. This one adapter serves every required text key, not just avatar_url.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "avatarUrl"
    )

    /**
     * Looked up for the primitive double type and shared by currency_rewards, total_stars and
     * usdc_total_stars, each read with a null check.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "currencyRewards"
    )

    private val energyAdapter: JsonAdapter<Energy?> = moshi.adapter(
        Energy::class.java,
        emptySet(),
        "energy"
    )

    /**
     * Types.newParameterizedType keeps the element type, so each list element is decoded with
     * Invited's own adapter.
     */
    private val invitedListAdapter: JsonAdapter<List<Invited>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Invited::class.java),
        emptySet(),
        "invitedList"
    )

    /**
     * Looked up for the primitive int type and shared by invites, learning_speed, level, number,
     * rarity and talent. The nullable cups and visa_days_total use nullableIntAdapter, which asks
     * for the boxed Integer instead.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "invites"
    )

    /**
     * Primitive boolean lookup, used only for is_crypto; every other boolean key reads through
     * nullableBooleanAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "is_crypto"
    )

    private val skillsAdapter: JsonAdapter<Skills?> = moshi.adapter(
        Skills::class.java,
        emptySet(),
        "skills"
    )

    /**
     * A boxed Integer lookup, so a JSON null can come back as null rather than having to be an
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "cups"
    )

    private val visaAdapter: JsonAdapter<Visa?> = moshi.adapter(
        Visa::class.java,
        emptySet(),
        "visa"
    )

    private val xpAdapter: JsonAdapter<Xp?> = moshi.adapter(
        Xp::class.java,
        emptySet(),
        "xp"
    )

    private val nativeLanguageAdapter: JsonAdapter<LanguageModel?> = moshi.adapter(
        LanguageModel::class.java,
        emptySet(),
        "nativeLanguage"
    )

    /**
     * The boxed Boolean lookup shared by scholarship_ready, donator, is_nft and visa_expired, all
     * stored without a null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "scholarshipReady"
    )

    /**
     * Looked up with the same String type as stringAdapter. login and walletPublicKey read through
     * this one, and their results are stored as they come, null included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "login"
    )

    private val dailyEarningAdapter: JsonAdapter<DailyEarningResponseModel?> = moshi.adapter(
        DailyEarningResponseModel::class.java,
        emptySet(),
        "dailyEarning"
    )

    private val referralAdapter: JsonAdapter<ReferralModel?> = moshi.adapter(
        ReferralModel::class.java,
        emptySet(),
        "referral"
    )

    private val characterTypeAdapter: JsonAdapter<PlanType?> = moshi.adapter(
        PlanType::class.java,
        emptySet(),
        "characterType"
    )

    @Volatile
    private var constructorRef: Constructor<ProfileModel>? = null

    /**
     * Returns "GeneratedJsonAdapter(ProfileModel)", whose 34 characters match the capacity given
     * to buildString.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ProfileModel")
            append(')')
        }
    }

    /**
     * Reads one JSON object into a ProfileModel, and the reader must be positioned at an object's
     * start because beginObject comes first. Keys may arrive in any order. A key seen twice keeps
     * its last value, and clearing its mask bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): ProfileModel {
        reader.beginObject()

        // Every slot starts null, so null after the loop means the key never appeared. Because
        // required keys reject JSON null inside the loop, that meaning stays unambiguous for them.
        var aUrl: String? = null
        var cId: String? = null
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
        var walletPublicKey: String? = null
        var donator: Boolean? = null
        var dailyEarning: DailyEarningResponseModel? = null
        var isNft: Boolean? = null
        var visaExpired: Boolean? = null
        var visaDaysTotal: Int? = null
        var referral: ReferralModel? = null
        var characterType: PlanType? = null

        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // mask0 covers parameters 0 to 31 by position, and bit n of mask1 stands for parameter 32
        // + n. Starting from -1 sets every bit, so a default applies wherever no key has cleared
        // its bit.
        var mask1 = -1

        // Runs until no names remain in this object; each child adapter consumes a nested value
        // whole, so the loop only ever sees top-level keys.
        while (reader.hasNext()) {
            // -1 means the key is not in options; any other result is that key's index in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext would
                    // still be looking at this key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null value fails here through unexpectedNull, which reports
                    // both the Kotlin name and the JSON key; an absent key is dealt with only
                    // after endObject.
                    aUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatarUrl",
                        "avatar_url",
                        reader
                    )
                }

                1 -> {
                    cId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "characterId",
                        "character_id",
                        reader
                    )
                }

                2 -> {
                    ampId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ampId",
                        "amp_id",
                        reader
                    )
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
                    energy = energyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "energy",
                        "energy",
                        reader
                    )
                }

                5 -> {
                    invitedList = invitedListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invitedList",
                        "invited_list",
                        reader
                    )
                }

                6 -> {
                    invites = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invites",
                        "invites",
                        reader
                    )
                }

                // The Kotlin property is itself named is_crypto, so both names in the error are
                // the same text.
                7 -> {
                    isCrypto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_crypto",
                        "is_crypto",
                        reader
                    )
                }

                8 -> {
                    languageLevel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "languageLevel",
                            "language_level",
                            reader
                        )
                }

                9 -> {
                    learningSpeed = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "learningSpeed",
                            "learning_speed",
                            reader
                        )
                }

                10 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "level",
                        "level",
                        reader
                    )
                }

                11 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                12 -> {
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "number",
                        "number",
                        reader
                    )
                }

                13 -> {
                    originLanguage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originLanguage",
                            "origin_language",
                            reader
                        )
                }

                14 -> {
                    rarity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rarity",
                        "rarity",
                        reader
                    )
                }

                15 -> {
                    skills = skillsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skills",
                        "skills",
                        reader
                    )
                }

                16 -> {
                    // cups accepts JSON null and still clears bit 16 (0xFFFEFFFF is all ones
                    // except that bit). An explicit null therefore reaches the constructor as a
                    // value instead of letting the default apply.
                    cups = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    talent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "talent",
                        "talent",
                        reader
                    )
                }

                18 -> {
                    totalStars = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalStars",
                            "total_stars",
                            reader
                        )
                }

                19 -> {
                    usdcTotalStars = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "usdcTotalStars",
                            "usdc_total_stars",
                            reader
                        )
                }

                20 -> {
                    visa = visaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "visa",
                        "visa",
                        reader
                    )
                }

                21 -> {
                    xp = xpAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "xp",
                        "xp",
                        reader
                    )
                }

                22 -> {
                    rarityTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rarityTitle",
                            "rarity_title",
                            reader
                        )
                }

                23 -> {
                    rarityBadgeColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rarityBadgeColor",
                            "rarity_badge_color",
                            reader
                        )
                }

                24 -> {
                    nativeLanguage = nativeLanguageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nativeLanguage",
                            "native_language",
                            reader
                        )
                }

                25 -> {
                    nftAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nftAddress",
                        "nft_address",
                        reader
                    )
                }

                // scholarship_ready and login are stored without a null check and, unlike the
                // branches around them, clear no mask bit.
                26 -> scholarshipReady = nullableBooleanAdapter.fromJson(reader)
                27 -> login = nullableStringAdapter.fromJson(reader)
                28 -> {
                    walletPublicKey = nullableStringAdapter.fromJson(reader)
                    // Clears bit 28, which is walletPublicKey's parameter position; bits 29, 30
                    // and 31 follow for the next three keys.
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    donator = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    // A JSON null leaves dailyEarning null but still counts as seen, so the
                    // default is bypassed just as for cups.
                    dailyEarning = dailyEarningAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                31 -> {
                    isNft = nullableBooleanAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x7FFFFFFF already fits in an Int, so no toInt()
                    // is needed. Once all five mask0 keys have been seen, mask0 reads 0x0FFEFFFF.
                    mask0 = mask0 and 0x7FFFFFFF
                }

                32 -> {
                    visaExpired = nullableBooleanAdapter.fromJson(reader)
                    // Parameter 32 maps to bit 0 of mask1; visa_days_total, referral_data and
                    // character_type clear bits 1, 2 and 3 in turn.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    visaDaysTotal = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    referral = referralAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    characterType = characterTypeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
            }
        }

        // Consumes the closing brace. Required keys are checked only after this, so a missing key
        // is reported once the whole object has been read.
        reader.endObject()

        // All defaulted parameters present: call the primary constructor directly
        return if (mask0 == 0x0FFEFFFF && mask1 == 0xFFFFFFF0.toInt()) {
            // Reached only when mask0 is exactly 0x0FFEFFFF (bits 16 and 28 to 31 cleared) and
            // mask1 is exactly 0xFFFFFFF0 (bits 0 to 3 cleared). For example, a response without
            // visa_days_total leaves bit 1 of mask1 set. mask1 then ends as 0xFFFFFFF2, and
            // parsing goes to the reflective branch instead. Each required local is nullable, so
            // it is checked again here, and missingProperty fires for any key that never appeared.
            ProfileModel(
                avatarUrl = aUrl ?: throw Util.missingProperty(
                    "avatarUrl",
                    "avatar_url",
                    reader
                ),
                characterId = cId ?: throw Util.missingProperty(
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
                cups = cups,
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
                walletPublicKey = walletPublicKey,
                donator = donator,
                dailyEarning = dailyEarning,
                isNft = isNft,
                visaExpired = visaExpired,
                visaDaysTotal = visaDaysTotal,
                referral = referral,
                characterType = characterType,
            )
        } else {
            // Synthetic defaults constructor: the masks tell which parameters take their default
            val constructor = constructorRef ?: ProfileModel::class.java.getDeclaredConstructor(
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
                Int::class.javaObjectType,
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
                String::class.java,
                Boolean::class.javaObjectType,
                DailyEarningResponseModel::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                ReferralModel::class.java,
                PlanType::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow ProfileModel's parameter order, then mask0, mask1 and null for the
            // trailing marker parameter. A set bit tells Kotlin's defaults constructor to ignore
            // the value passed, usually null, and use the declared default. The type list looked
            // up above must match ProfileModel's declaration exactly, or getDeclaredConstructor
            // throws NoSuchMethodException. Required values are null-checked before the call, so a
            // missing primitive such as currency_rewards fails through missingProperty rather than
            // inside reflection. The boxed Double is unboxed for its primitive parameter.
            constructor.newInstance(
                aUrl ?: throw Util.missingProperty(
                    "avatarUrl",
                    "avatar_url",
                    reader
                ),
                cId ?: throw Util.missingProperty(
                    "characterId",
                    "character_id",
                    reader
                ),
                ampId ?: throw Util.missingProperty("ampId", "amp_id", reader),
                currencyRewards ?: throw Util.missingProperty(
                    "currencyRewards",
                    "currency_rewards",
                    reader
                ),
                energy ?: throw Util.missingProperty("energy", "energy", reader),
                invitedList ?: throw Util.missingProperty(
                    "invitedList",
                    "invited_list",
                    reader
                ),
                invites ?: throw Util.missingProperty("invites", "invites", reader),
                isCrypto ?: throw Util.missingProperty(
                    "is_crypto",
                    "is_crypto",
                    reader
                ),
                languageLevel ?: throw Util.missingProperty(
                    "languageLevel",
                    "language_level",
                    reader
                ),
                learningSpeed ?: throw Util.missingProperty(
                    "learningSpeed",
                    "learning_speed",
                    reader
                ),
                level ?: throw Util.missingProperty("level", "level", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                number ?: throw Util.missingProperty("number", "number", reader),
                originLanguage ?: throw Util.missingProperty(
                    "originLanguage",
                    "origin_language",
                    reader
                ),
                rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                skills ?: throw Util.missingProperty("skills", "skills", reader),
                cups,
                talent ?: throw Util.missingProperty("talent", "talent", reader),
                totalStars ?: throw Util.missingProperty("totalStars", "total_stars", reader),
                usdcTotalStars ?: throw Util.missingProperty(
                    "usdcTotalStars",
                    "usdc_total_stars",
                    reader
                ),
                visa ?: throw Util.missingProperty("visa", "visa", reader),
                xp ?: throw Util.missingProperty("xp", "xp", reader),
                rarityTitle ?: throw Util.missingProperty(
                    "rarityTitle",
                    "rarity_title",
                    reader
                ),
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
                nftAddress ?: throw Util.missingProperty(
                    "nftAddress",
                    "nft_address",
                    reader
                ),
                scholarshipReady,
                login,
                walletPublicKey,
                donator,
                dailyEarning,
                isNft,
                visaExpired,
                visaDaysTotal,
                referral,
                characterType,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes all 36 keys in the same order as options, each through the adapter fromJson reads it
     * with. A null ProfileModel throws NullPointerException rather than writing a JSON null, so
     * callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProfileModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)

        writer.name("character_id")
        stringAdapter.toJson(writer, value.characterId)

        writer.name("amp_id")
        stringAdapter.toJson(writer, value.ampId)

        writer.name("currency_rewards")
        doubleAdapter.toJson(writer, value.currencyRewards)

        writer.name("energy")
        energyAdapter.toJson(writer, value.energy)

        writer.name("invited_list")
        invitedListAdapter.toJson(writer, value.invitedList)

        writer.name("invites")
        intAdapter.toJson(writer, value.invites)

        writer.name("is_crypto")
        booleanAdapter.toJson(writer, value.is_crypto)

        writer.name("language_level")
        stringAdapter.toJson(writer, value.languageLevel)

        writer.name("learning_speed")
        intAdapter.toJson(writer, value.learningSpeed)

        writer.name("level")
        intAdapter.toJson(writer, value.level)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("number")
        intAdapter.toJson(writer, value.number)

        writer.name("origin_language")
        stringAdapter.toJson(writer, value.originLanguage)

        writer.name("rarity")
        intAdapter.toJson(writer, value.rarity)

        writer.name("skills")
        skillsAdapter.toJson(writer, value.skills)

        // cups and the ten properties after nft_address are nullable, and they are handed to their
        // boxed or nullable adapters as they stand, null included.
        writer.name("cups")
        nullableIntAdapter.toJson(writer, value.cups)

        writer.name("talent")
        intAdapter.toJson(writer, value.talent)

        writer.name("total_stars")
        doubleAdapter.toJson(writer, value.totalStars)

        writer.name("usdc_total_stars")
        doubleAdapter.toJson(writer, value.usdcTotalStars)

        writer.name("visa")
        visaAdapter.toJson(writer, value.visa)

        writer.name("xp")
        xpAdapter.toJson(writer, value.xp)

        writer.name("rarity_title")
        stringAdapter.toJson(writer, value.rarityTitle)

        writer.name("rarity_badge_color")
        stringAdapter.toJson(writer, value.rarityBadgeColor)

        writer.name("native_language")
        nativeLanguageAdapter.toJson(writer, value.nativeLanguage)

        writer.name("nft_address")
        stringAdapter.toJson(writer, value.nftAddress)

        writer.name("scholarship_ready")
        nullableBooleanAdapter.toJson(writer, value.scholarshipReady)

        writer.name("login")
        nullableStringAdapter.toJson(writer, value.login)

        // This key is camelCase while its neighbours are snake_case. It matches the entry in
        // options, so output read back through fromJson still lands in walletPublicKey.
        writer.name("walletPublicKey")
        nullableStringAdapter.toJson(writer, value.walletPublicKey)

        writer.name("donator")
        nullableBooleanAdapter.toJson(writer, value.donator)

        // The JSON key daily_reward_earnings feeds the property dailyEarning; referral_data and
        // referral below differ in the same way.
        writer.name("daily_reward_earnings")
        dailyEarningAdapter.toJson(writer, value.dailyEarning)

        writer.name("is_nft")
        nullableBooleanAdapter.toJson(writer, value.isNft)

        writer.name("visa_expired")
        nullableBooleanAdapter.toJson(writer, value.visaExpired)

        writer.name("visa_days_total")
        nullableIntAdapter.toJson(writer, value.visaDaysTotal)

        writer.name("referral_data")
        referralAdapter.toJson(writer, value.referral)

        writer.name("character_type")
        characterTypeAdapter.toJson(writer, value.characterType)

        // Closes the object begun at the top of toJson; beginObject and endObject must stay
        // balanced for the writer to accept further output.
        writer.endObject()
    }
}
