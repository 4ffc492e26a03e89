/*
 * Reads and writes BrilaZoWordSetResponse as JSON through Moshi. fromJson first reads each known
 * key into a nullable local and skips unknown keys. It then checks that the five required values
 * are present and builds the object. When quests_completed was present, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor through reflection,
 * which it looks up once and caches in constructorRef. toJson writes all sixteen keys in a fixed
 * order, and each value goes through the same per-type adapters that fromJson uses.
 */
package com.example.englishapp.model.data.training

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import app.welcome.WelcomeStatus

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrilaZoWordSetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrilaZoWordSetResponse>() {
    /**
     * selectName returns the index of a key in this list, or -1 for an unknown key. The indexes
     * must match the numbered branches in fromJson, so reordering these names breaks the mapping.
     */
    val options: JsonReader.Options = JsonReader.Options.of("energy_now", "energy_spent",
        "skill_tokens", "level_up", "tokens", "xp", "ready_for_scholarship",
        "welcome_status", "tokens_usdc", "wallet_balance", "xp_full", "xp_full_history",
        "new_energy_at", "full_energy_at", "cups", "quests_completed")

    /**
     * This primitive Int adapter is shared by energy_now, energy_spent and xp. The string argument
     * only names the property in Moshi's error messages.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "energy_now")

    /**
     * This primitive Float adapter is shared by skill_tokens and tokens. Both are non-null
     * properties, so fromJson still guards each result against null.
     */
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
        "skill_tokens")

    val levelUpAdapter: JsonAdapter<LevelUp?> = moshi.adapter(LevelUp::class.java, emptySet(),
        "level_up")

    /**
     * Boxed javaObjectType lookups give adapters that accept a JSON null and return null.
     * readyForScholarship can therefore be null as well as absent.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "readyForScholarship")

    /**
     * newParameterizedType builds the List<WelcomeStatus> type, so Moshi picks a collection
     * adapter that decodes each element as WelcomeStatus.
     */
    val welcomeStatusAdapter: JsonAdapter<List<WelcomeStatus>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WelcomeStatus::class.java), emptySet(),
            "welcomeStatus")

    val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "tokensUsdc")

    val walletBalanceAdapter: JsonAdapter<WalletBalanceResponse?> =
        moshi.adapter(WalletBalanceResponse::class.java, emptySet(), "walletBalance")

    /**
     * xp_full and xp_full_history have the same type, so both use this one adapter.
     */
    val xpFullAdapter: JsonAdapter<XpFullResponse?> = moshi.adapter(XpFullResponse::class.java,
        emptySet(), "xpFull")

    /**
     * This boxed Long adapter serves both new_energy_at and full_energy_at.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "newEnergyAt")

    val cupsAdapter: JsonAdapter<CupResponse?> = moshi.adapter(CupResponse::class.java,
        emptySet(), "cups")

    val questsCompletedAdapter: JsonAdapter<List<CompletedQuestResponseModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompletedQuestResponseModel::class.java),
        emptySet(), "questsCompleted")

    @Volatile
    var constructorRef: Constructor<BrilaZoWordSetResponse>? = null

    override fun fromJson(reader: JsonReader): BrilaZoWordSetResponse {
        // Every local starts as null, so after the loop null means "key absent or JSON null" for
        // each property. The required checks below rely on that.
        var energyNow: Int? = null
        var energySpent: Int? = null
        var skillTokens: Float? = null
        var tokens: Float? = null
        var xp: Int? = null
        var readyForScholarship: Boolean? = null
        var welcomeStatus: List<WelcomeStatus>? = null
        var tokensUsdc: Float? = null
        var walletBalance: WalletBalanceResponse? = null
        var xpFull: XpFullResponse? = null
        var xpFullHistory: XpFullResponse? = null
        var newEnergyAt: Long? = null
        var fullEnergyAt: Long? = null
        var cups: CupResponse? = null
        var questsCompleted: List<CompletedQuestResponseModel>? = null
        var levelUp: LevelUp? = null

        // A cleared bit marks a defaulted parameter that was present in the JSON
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each branch simply overwrites its local, so the last occurrence
            // wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed, or the reader
                    // would misread the next token as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required Int fails right away, with an error naming
                // the key.
                0 -> energyNow = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("energy_now",
                        "energy_now", reader)
                1 -> energySpent = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("energy_spent",
                        "energy_spent", reader)
                2 -> skillTokens = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skill_tokens",
                        "skill_tokens", reader)
                // level_up is nullable, so null and absence both leave levelUp as null.
                3 -> levelUp = this.levelUpAdapter.fromJson(reader)
                4 -> tokens = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokens",
                        "tokens", reader)
                5 -> xp = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xp",
                        "xp", reader)
                6 -> readyForScholarship = this.booleanAdapter.fromJson(reader)
                7 -> welcomeStatus = this.welcomeStatusAdapter.fromJson(reader)
                8 -> tokensUsdc = this.nullableFloatAdapter.fromJson(reader)
                9 -> walletBalance = this.walletBalanceAdapter.fromJson(reader)
                10 -> xpFull = this.xpFullAdapter.fromJson(reader)
                11 -> xpFullHistory = this.xpFullAdapter.fromJson(reader)
                12 -> newEnergyAt = this.longAdapter.fromJson(reader)
                13 -> fullEnergyAt = this.longAdapter.fromJson(reader)
                14 -> cups = this.cupsAdapter.fromJson(reader)
                15 -> {
                    questsCompleted = this.questsCompletedAdapter.fromJson(reader)
                    // Bit 15 (0x8000) belongs to questsCompleted, the sixteenth constructor
                    // parameter. Clearing it turns -1 into 0xffff7fff, which records that the JSON
                    // supplied this value and its default must not be used.
                    localMask = localMask and 0xffff7fff.toInt()
                }
            }
        }

        // After the object closes, the required checks report absent keys only once the whole
        // object has been read.
        reader.endObject()

        // questsCompleted is the only defaulted parameter, so the mask equals 0xffff7fff exactly
        // when quests_completed appeared. Every value is then known and the ordinary constructor
        // is enough.
        if (localMask == 0xffff7fff.toInt()) {
            if (energyNow == null) throw Util.missingProperty("energy_now", "energy_now", reader)
            if (energySpent == null) throw Util.missingProperty("energy_spent", "energy_spent", reader)
            if (skillTokens == null) throw Util.missingProperty("skill_tokens", "skill_tokens", reader)
            if (tokens == null) throw Util.missingProperty("tokens", "tokens", reader)
            if (xp == null) throw Util.missingProperty("xp", "xp", reader)

            return BrilaZoWordSetResponse(
                energy_now = energyNow,
                energy_spent = energySpent,
                skill_tokens = skillTokens,
                level_up = levelUp,
                tokens = tokens,
                xp = xp,
                readyForScholarship = readyForScholarship,
                welcomeStatus = welcomeStatus,
                tokensUsdc = tokensUsdc,
                walletBalance = walletBalance,
                xpFull = xpFull,
                xpFullHistory = xpFullHistory,
                newEnergyAt = newEnergyAt,
                fullEnergyAt = fullEnergyAt,
                cups = cups,
                questsCompleted = questsCompleted
            )
        } else {
            // Parameter types must match the declared order exactly: primitives for non-null Int
            // and Float, boxed types for nullable ones, then the Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER. Any mismatch
            // makes getDeclaredConstructor throw.
            val constructor = this.constructorRef
                ?: BrilaZoWordSetResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, LevelUp::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, List::class.java, Float::class.javaObjectType,
                    WalletBalanceResponse::class.java, XpFullResponse::class.java,
                    XpFullResponse::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    CupResponse::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The same required-field checks also run on this path, so a missing key fails here
            // before reflection is used.
            if (energyNow == null) throw Util.missingProperty("energy_now", "energy_now", reader)
            if (energySpent == null) throw Util.missingProperty("energy_spent", "energy_spent", reader)
            if (skillTokens == null) throw Util.missingProperty("skill_tokens", "skill_tokens", reader)
            if (tokens == null) throw Util.missingProperty("tokens", "tokens", reader)
            if (xp == null) throw Util.missingProperty("xp", "xp", reader)

            // Here localMask is still -1, so every bit is set. The synthetic constructor gives
            // questsCompleted its declared default and ignores the bits of parameters that have no
            // default. The boxed values unbox into the primitive parameters, and the trailing null
            // fills the marker argument.
            val instance = constructor.newInstance(
                energyNow, energySpent, skillTokens, levelUp, tokens, xp,
                readyForScholarship, welcomeStatus, tokensUsdc, walletBalance, xpFull,
                xpFullHistory, newEnergyAt, fullEnergyAt, cups, questsCompleted,
                localMask, null
            )
            return instance
        }
    }

    /**
     * This adapter rejects a null root value. Callers that may pass null must wrap it with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BrilaZoWordSetResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options list. Nullable properties are handed
        // to their adapters even when null.
        writer.name("energy_now")
        this.intAdapter.toJson(writer, value_.energy_now)
        writer.name("energy_spent")
        this.intAdapter.toJson(writer, value_.energy_spent)
        writer.name("skill_tokens")
        this.floatAdapter.toJson(writer, value_.skill_tokens)
        writer.name("level_up")
        this.levelUpAdapter.toJson(writer, value_.level_up)
        writer.name("tokens")
        this.floatAdapter.toJson(writer, value_.tokens)
        writer.name("xp")
        this.intAdapter.toJson(writer, value_.xp)
        writer.name("ready_for_scholarship")
        this.booleanAdapter.toJson(writer, value_.readyForScholarship)
        writer.name("welcome_status")
        this.welcomeStatusAdapter.toJson(writer, value_.welcomeStatus)
        writer.name("tokens_usdc")
        this.nullableFloatAdapter.toJson(writer, value_.tokensUsdc)
        writer.name("wallet_balance")
        this.walletBalanceAdapter.toJson(writer, value_.walletBalance)
        writer.name("xp_full")
        this.xpFullAdapter.toJson(writer, value_.xpFull)
        writer.name("xp_full_history")
        this.xpFullAdapter.toJson(writer, value_.xpFullHistory)
        writer.name("new_energy_at")
        this.longAdapter.toJson(writer, value_.newEnergyAt)
        writer.name("full_energy_at")
        this.longAdapter.toJson(writer, value_.fullEnergyAt)
        writer.name("cups")
        this.cupsAdapter.toJson(writer, value_.cups)
        writer.name("quests_completed")
        this.questsCompletedAdapter.toJson(writer, value_.questsCompleted)
        writer.endObject()
    }

    /**
     * The 48 only sets the builder's initial capacity. The result is the fixed text
     * "GeneratedJsonAdapter(BrilaZoWordSetResponse)".
     */
    override fun toString() = buildString(48) {
        append("GeneratedJsonAdapter(").append("BrilaZoWordSetResponse").append(')')
    }
}
