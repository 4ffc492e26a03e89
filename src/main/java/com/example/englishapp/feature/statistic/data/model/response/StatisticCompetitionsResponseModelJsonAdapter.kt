/*
 * Moshi adapter that converts StatisticCompetitionsResponseModel to and from a JSON object with
 * "games_played" and "win_rate". fromJson records in a bit mask which keys appeared. It then
 * builds the model through the primary constructor or through Kotlin's synthetic defaults
 * constructor. toJson always writes both names, in a fixed order.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticCompetitionsResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticCompetitionsResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("games_played",
      "win_rate")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "gamesPlayed")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "winRate")

  @Volatile
  private var constructorRef: Constructor<StatisticCompetitionsResponseModel>? = null

  override fun fromJson(reader: JsonReader): StatisticCompetitionsResponseModel? {
    var gamesPlayed: Long? = null
    var winRate: Double? = null
    // Bit 0 stands for games_played and bit 1 for win_rate. A bit is cleared once its key is read,
    // so a key that is present with a JSON null value still counts as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gamesPlayed = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          winRate = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves only bits 0 and 1 cleared, so the primary constructor can be called
    // directly. Example: only "games_played" present gives 0xfffffffe, which fails the check, and
    // bit 1 tells the defaults constructor to use winRate's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return StatisticCompetitionsResponseModel(gamesPlayed, winRate)
    } else {
      // The synthetic constructor takes the values, the mask and a marker. It is looked up by
      // reflection once and cached; a race only repeats the lookup.
      val localConstructor: Constructor<StatisticCompetitionsResponseModel> =
          this.constructorRef ?:
          StatisticCompetitionsResponseModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          gamesPlayed,
          winRate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StatisticCompetitionsResponseModel?) {
    // A null model is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("games_played")
    longAdapter.toJson(writer, value.gamesPlayed)
    writer.name("win_rate")
    doubleAdapter.toJson(writer, value.winRate)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StatisticCompetitionsResponseModel").append(')')
    }
}
