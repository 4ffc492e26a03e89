/*
 * Moshi adapter for CompletedQuestResponseModel with four optional keys. It works like the
 * three-key response adapter: a bitmask records which keys were read, the constructor is called
 * directly only when all four were read, and otherwise a cached synthetic default constructor
 * fills in the missing properties. reward and usdc share one nullable BigDecimal adapter. toJson
 * writes all four names every time.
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
class CompletedQuestResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompletedQuestResponseModel>() {
    /**
     * Indexes 0 to 3 map to name, reward, usdc and wallet_balance, and these same indexes pick the
     * mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "reward", "usdc", "wallet_balance")

    private val nameAdapter: JsonAdapter<TaskType?> =
        moshi.adapter<TaskType?>(TaskType::class.java, emptySet(), "name")

    // Shared by the "reward" and "usdc" properties.
    private val nullableBigDecimalAtRewardAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "reward")

    private val walletBalanceAdapter: JsonAdapter<WalletBalanceResponse?> =
        moshi.adapter<WalletBalanceResponse?>(WalletBalanceResponse::class.java, emptySet(), "walletBalance")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CompletedQuestResponseModel").append(')')
    }

    /**
     * Cached after the first partial payload, and Volatile so other threads see it; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompletedQuestResponseModel>? = null

    @Suppress("KotlinDeprecation")
    override fun fromJson(reader: JsonReader): CompletedQuestResponseModel {
        var name: TaskType? = null
        var reward: BigDecimal? = null
        var usdc: BigDecimal? = null
        var walletBalance: WalletBalanceResponse? = null
        // Bits 0 to 3 are cleared as name, reward, usdc and wallet_balance are read. An explicit
        // JSON null still clears its bit, so that property counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    reward = nullableBigDecimalAtRewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    usdc = nullableBigDecimalAtRewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    walletBalance = walletBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits are cleared. For {"reward":"1.5","usdc":null} the
        // mask is -1 with bits 1 and 2 cleared, which is 0xFFFFFFF9. That takes the reflective
        // path, and name and walletBalance get their defaults.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            CompletedQuestResponseModel(
                name = name,
                reward = @Suppress("UNCHECKED_CAST") (reward as BigDecimal?),
                usdc = usdc,
                walletBalance = walletBalance,
            )
        } else {
            // The order of the parameter types has to match the synthetic constructor: name,
            // reward, usdc, walletBalance, then the int mask and the marker class.
            val constructorRef = constructorRef
                ?: CompletedQuestResponseModel::class.java.getDeclaredConstructor(
                    TaskType::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    WalletBalanceResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this@CompletedQuestResponseModelJsonAdapter.constructorRef = it }
            // The arguments follow the order of the declared properties, then the mask, and the
            // null fills the marker parameter.
            constructorRef.newInstance(
                name,
                reward,
                usdc,
                walletBalance,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompletedQuestResponseModel?) {
        // A null model is rejected; callers that need JSON null have to wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("reward")
        nullableBigDecimalAtRewardAdapter.toJson(writer, value.reward)
        writer.name("usdc")
        // usdc is written with the same adapter as reward, so both amounts are encoded the same
        // way.
        nullableBigDecimalAtRewardAdapter.toJson(writer, value.usdc)
        writer.name("wallet_balance")
        walletBalanceAdapter.toJson(writer, value.walletBalance)
        writer.endObject()
    }
}
