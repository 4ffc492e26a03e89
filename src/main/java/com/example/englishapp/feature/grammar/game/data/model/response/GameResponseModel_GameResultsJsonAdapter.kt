/*
 * Converts a game results JSON object, keyed by short codes, into a GameResponseModel.GameResults
 * and back with Moshi. The constructor fetches one delegate adapter per value type, and both
 * fromJson and toJson send each key through the same delegate, so a key and its adapter stay
 * paired in both directions. Reading matches keys by their position in options, skips unknown keys
 * and keeps the last value seen for each. The model is built only once the whole object is
 * consumed, and building fails unless energy ("e") and trainingEnergyNow ("te") are present and
 * non-null.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.training.LevelUp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.welcome.WelcomeStatus
import com.squareup.moshi.internal.Util

/**
 * Typed as JsonAdapter<Any>, so toJson must cast its input, and any value other than GameResults
 * fails that cast.
 */
class GameResponseModel_GameResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * A key's position here is the number selectName returns and the fromJson branch it takes,
     * e.g. "te" at index 7 fills trainingEnergyNow; reordering or inserting keys without
     * renumbering the branches routes values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("s", "r", "ru", "x", "f", "es", "e", "te", "l", "ne", "fe", "xf", "xfh", "sr", "srp", "c", "w", "wb", "qc")

    /**
     * Shared by s, sr and srp, as floatAdapter is shared by r, ru and f; the last argument only
     * labels the field in Moshi's lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "reward")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "xp")

    /**
     * Looked up for primitive int, and used only for the required keys e and te.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "energy")

    private val levelUpAdapter: JsonAdapter<LevelUp?> = moshi.adapter(LevelUp::class.java, emptySet(), "levelUp")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "newEnergyAt")

    private val xpFullAdapter: JsonAdapter<GameResponseModel.XpFull?> = moshi.adapter(GameResponseModel.XpFull::class.java, emptySet(), "xpFull")

    private val cupResponseAdapter: JsonAdapter<CupResponse?> = moshi.adapter(CupResponse::class.java, emptySet(), "cups")

    private val nullableWelcomeStatusListAdapter: JsonAdapter<List<WelcomeStatus>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, WelcomeStatus::class.java), emptySet(), "welcomeStatus")

    private val gameResultBalanceAdapter: JsonAdapter<GameResponseModel.GameResultBalance?> = moshi.adapter(GameResponseModel.GameResultBalance::class.java, emptySet(), "walletBalance")

    private val questsCompletedListAdapter: JsonAdapter<List<CompletedQuestResponseModel>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, CompletedQuestResponseModel::class.java), emptySet(), "questsCompleted")

    /**
     * Each local stays null until its key is read, so for e and te a null after the loop means the
     * key never appeared, since a JSON null for them is rejected inside the loop.
     */
    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var success: Boolean? = null
        var reward: Float? = null
        var rewardUsd: Float? = null
        var xp: Int? = null
        var multiplier: Float? = null
        var energyBonus: Int? = null
        var energy: Int? = null
        var trainingEnergyNow: Int? = null
        var levelUp: LevelUp? = null
        var newEnergyAt: Long? = null
        var fastEnergy: Long? = null
        var xpFull: GameResponseModel.XpFull? = null
        var xpFullHalf: GameResponseModel.XpFull? = null
        var endIndexSuccess: Boolean? = null
        var endIndexSuccessPro: Boolean? = null
        var cups: CupResponse? = null
        var welcomeStatus: List<WelcomeStatus>? = null
        var walletBalance: GameResponseModel.GameResultBalance? = null
        var questsCompleted: List<CompletedQuestResponseModel>? = null
        // A repeated key runs its branch again, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                1 -> reward = floatAdapter.fromJson(reader)
                2 -> rewardUsd = floatAdapter.fromJson(reader)
                3 -> xp = nullableIntAdapter.fromJson(reader)
                4 -> multiplier = floatAdapter.fromJson(reader)
                5 -> energyBonus = nullableIntAdapter.fromJson(reader)
                6 -> {
                    // Rejecting a JSON null here names both property and key in the error, instead
                    // of letting it surface later as a missing property.
                    energy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energy", "e", reader)
                }
                7 -> {
                    trainingEnergyNow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainingEnergyNow", "te", reader)
                }
                8 -> levelUp = levelUpAdapter.fromJson(reader)
                9 -> newEnergyAt = nullableLongAdapter.fromJson(reader)
                10 -> fastEnergy = nullableLongAdapter.fromJson(reader)
                11 -> xpFull = xpFullAdapter.fromJson(reader)
                12 -> xpFullHalf = xpFullAdapter.fromJson(reader)
                13 -> endIndexSuccess = booleanAdapter.fromJson(reader)
                14 -> endIndexSuccessPro = booleanAdapter.fromJson(reader)
                15 -> cups = cupResponseAdapter.fromJson(reader)
                16 -> welcomeStatus = nullableWelcomeStatusListAdapter.fromJson(reader)
                17 -> walletBalance = gameResultBalanceAdapter.fromJson(reader)
                18 -> questsCompleted = questsCompletedListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Several locals differ in name from the parameters they fill, such as fastEnergy into
        // fullEnergyAt and xpFullHalf into xpFullHistory, so trace by key. Arguments are evaluated
        // in order: {} reports energy missing, {"e":5} reports trainingEnergyNow, and
        // {"e":5,"te":2} yields a model with those two set and everything else null.
        return GameResponseModel.GameResults(
            success = success,
            reward = reward,
            rewardUSDC = rewardUsd,
            xp = xp,
            forSkills = multiplier,
            energySpend = energyBonus,
            energy = energy ?: throw Util.missingProperty("energy", "e", reader),
            trainingEnergyNow = trainingEnergyNow ?: throw Util.missingProperty("trainingEnergyNow", "te", reader),
            levelUp = levelUp,
            newEnergyAt = newEnergyAt,
            fullEnergyAt = fastEnergy,
            xpFull = xpFull,
            xpFullHistory = xpFullHalf,
            readyForScholarship = endIndexSuccess,
            readyForScholarshipProfile = endIndexSuccessPro,
            cups = cups,
            welcomeStatus = welcomeStatus,
            walletBalance = walletBalance,
            questsCompleted = questsCompleted,
        )
    }

    /**
     * Writes all nineteen keys in options order through the same adapters fromJson uses; null
     * properties are passed down as null, and whether the key then appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Any?) {
        val value = value_ as GameResponseModel.GameResults? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("s")
        booleanAdapter.toJson(writer, value.success)
        writer.name("r")
        floatAdapter.toJson(writer, value.reward)
        writer.name("ru")
        floatAdapter.toJson(writer, value.rewardUSDC)
        writer.name("x")
        nullableIntAdapter.toJson(writer, value.xp)
        writer.name("f")
        floatAdapter.toJson(writer, value.forSkills)
        writer.name("es")
        nullableIntAdapter.toJson(writer, value.energySpend)
        writer.name("e")
        intAdapter.toJson(writer, value.energy)
        writer.name("te")
        intAdapter.toJson(writer, value.trainingEnergyNow)
        writer.name("l")
        levelUpAdapter.toJson(writer, value.levelUp)
        writer.name("ne")
        nullableLongAdapter.toJson(writer, value.newEnergyAt)
        writer.name("fe")
        nullableLongAdapter.toJson(writer, value.fullEnergyAt)
        writer.name("xf")
        xpFullAdapter.toJson(writer, value.xpFull)
        writer.name("xfh")
        xpFullAdapter.toJson(writer, value.xpFullHistory)
        writer.name("sr")
        booleanAdapter.toJson(writer, value.readyForScholarship)
        writer.name("srp")
        booleanAdapter.toJson(writer, value.readyForScholarshipProfile)
        writer.name("c")
        cupResponseAdapter.toJson(writer, value.cups)
        writer.name("w")
        nullableWelcomeStatusListAdapter.toJson(writer, value.welcomeStatus)
        writer.name("wb")
        gameResultBalanceAdapter.toJson(writer, value.walletBalance)
        writer.name("qc")
        questsCompletedListAdapter.toJson(writer, value.questsCompleted)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 29 for
        // the class name and 1 for the closing parenthesis.
        return StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("GameResponseModel.GameResults")
            .append(')')
            .toString()
    }
}
