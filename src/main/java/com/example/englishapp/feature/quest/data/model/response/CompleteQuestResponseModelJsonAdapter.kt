/*
 * Moshi adapter for CompleteQuestResponseModel whose three keys are all optional. fromJson records
 * which keys it saw in a bitmask. When all three were seen it calls the constructor directly.
 * Otherwise it calls the Kotlin synthetic default constructor by reflection, so the missing
 * properties get their declared defaults. That constructor is looked up once and cached. toJson
 * always writes all three names and passes each value, null included, to that value's adapter.
 */
package com.example.englishapp.feature.quest.data.model.response

import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import app.achievement.TaskType

@Suppress("NAME_SHADOWING", "DEPRECATION")
class CompleteQuestResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompleteQuestResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "reward", "wallet_balance")

    private val nameAdapter: JsonAdapter<TaskType?> =
        moshi.adapter<TaskType?>(TaskType::class.java, emptySet(), "name")

    private val rewardAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "reward")

    private val walletBalanceAdapter: JsonAdapter<WalletBalanceResponse?> =
        moshi.adapter<WalletBalanceResponse?>(WalletBalanceResponse::class.java, emptySet(), "walletBalance")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CompleteQuestResponseModel").append(')')
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others. Two threads racing only
     * repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompleteQuestResponseModel>? = null

    override fun fromJson(reader: JsonReader): CompleteQuestResponseModel {
        var name: TaskType? = null
        var reward: BigDecimal? = null
        var walletBalance: WalletBalanceResponse? = null
        // All bits start set, and reading a key clears its bit: bit 0 for name, bit 1 for reward,
        // bit 2 for wallet_balance. For example, a payload with only "reward" leaves -1 and
        // 0x2.inv(), which is 0xFFFFFFFD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are not in options return -1 and are skipped along with their values. A
            // repeated key clears the same bit again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    reward = rewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    walletBalance = walletBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means the three low bits are all cleared, so every key was present, even if
        // its value was null, and no defaults are needed.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            CompleteQuestResponseModel(
                name = name,
                reward = reward,
                walletBalance = walletBalance,
            )
        } else {
            // The parameter types must match the synthetic constructor: the three properties, then
            // the int mask, then the marker class.
            val constructorRef = constructorRef
                ?: CompleteQuestResponseModel::class.java.getDeclaredConstructor(
                    TaskType::class.java,
                    BigDecimal::class.java,
                    WalletBalanceResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this@CompleteQuestResponseModelJsonAdapter.constructorRef = it }
            // The mask marks which arguments the constructor replaces with defaults, and the
            // trailing null fills the marker slot. With only "name" read, the mask is 0xFFFFFFFE,
            // so reward and walletBalance get their defaults.
            constructorRef.newInstance(
                name,
                reward,
                walletBalance,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompleteQuestResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("reward")
        rewardAdapter.toJson(writer, value.reward)
        writer.name("wallet_balance")
        walletBalanceAdapter.toJson(writer, value.walletBalance)
        writer.endObject()
    }
}
