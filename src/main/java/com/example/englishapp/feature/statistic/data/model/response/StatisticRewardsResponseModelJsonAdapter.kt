/*
 * Reads and writes StatisticRewardsResponseModel as a JSON object with the keys lstar_earned,
 * total_cups and energy_spent. fromJson matches each key by its position in options and notes in a
 * bit mask which keys appeared. It then calls the plain constructor when all three arrived, or the
 * Kotlin default-arguments constructor when some are missing; that constructor is looked up once
 * by reflection and cached. toJson writes the three keys in a fixed order.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.lang.reflect.Constructor

class StatisticRewardsResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatisticRewardsResponseModel>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lstar_earned", "total_cups",
      "energy_spent")

  private val lstarEarnedAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "lstarEarned")

  private val totalCupsAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "totalCups")

  @Volatile
  private var constructorRef: Constructor<StatisticRewardsResponseModel>? = null

  override fun fromJson(reader: JsonReader): StatisticRewardsResponseModel? {
    var lstarEarned: BigDecimal? = null
    var totalCups: Long? = null
    var energySpent: Long? = null
    reader.beginObject()
    // Starts with every bit set, and each known key clears its own bit, so a bit still set marks a
    // property the JSON left out; a repeated key keeps its later value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // lstar_earned
          lstarEarned = lstarEarnedAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // total_cups
          totalCups = totalCupsAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // energy_spent
          energySpent = totalCupsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is the mask with bits 0 to 2 cleared; with only total_cups present, mask0 is
    // 0xFFFFFFFD, so bits 0 and 2 stay set and the else branch runs.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      // Non-transient `lstarEarned: java.math.BigDecimal?`
      // Non-transient `totalCups: kotlin.Long?`
      // Non-transient `energySpent: kotlin.Long?`
      StatisticRewardsResponseModel(
          lstarEarned = lstarEarned,
          totalCups = totalCups,
          energySpent = energySpent
      )
    } else {
      // For each set bit in the mask, this constructor uses the declared default; @Volatile
      // publishes the cached Constructor, and a race between threads only repeats the lookup.
      val localConstructor: Constructor<StatisticRewardsResponseModel> = this.constructorRef ?:
          StatisticRewardsResponseModel::class.java.getDeclaredConstructor(BigDecimal::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          lstarEarned,
          totalCups,
          energySpent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StatisticRewardsResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lstar_earned")
    lstarEarnedAdapter.toJson(writer, value.lstarEarned)
    writer.name("total_cups")
    totalCupsAdapter.toJson(writer, value.totalCups)
    writer.name("energy_spent")
    totalCupsAdapter.toJson(writer, value.energySpent)
    writer.endObject()
  }

  /**
   * 51 is the exact result length: 21 for the prefix, 29 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("StatisticRewardsResponseModel").append(')')
  }
}
