/*
 * Reads and writes QuestResponseModel as a JSON object, handing each value to a Moshi adapter for
 * its type. fromJson matches names against a fixed option list, keeps each value in a local and
 * clears one mask bit per property seen. When all five were seen it calls the plain constructor;
 * otherwise it calls the default-arguments constructor, found by reflection and cached. toJson
 * writes the five names in a fixed order.
 */
package com.example.englishapp.feature.quest.data.model.response

import app.achievement.TaskType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class QuestResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestResponseModel>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price", "complete",
      "words_learned", "energy")

  private val nullableTaskTypeAdapter: JsonAdapter<TaskType?> = moshi.adapter<TaskType?>(TaskType::class.java,
      emptySet(), "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "complete")

  /**
   * Serves both words_learned and energy.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "wordsLearned")

  /**
   * Filled by the first fromJson call that meets a missing property. It is Volatile so other
   * threads see the stored constructor, though two first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<QuestResponseModel>? = null

  public override fun fromJson(reader: JsonReader): QuestResponseModel {
    var name: TaskType? = null
    var price: BigDecimal? = null
    var complete: Boolean? = null
    var wordsLearned: Int? = null
    var energy: Int? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableTaskTypeAdapter.fromJson(reader)
          // Clears bit 0; the other branches clear bits 1 to 4 in option order.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          price = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          complete = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          wordsLearned = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          energy = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all five are seen, -1 is left with bits 0 to 4 cleared, which is 0xffffffe0. Seeing only
    // name and complete gives 0xfffffffa, so the reflective branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return QuestResponseModel(
          name = name,
          price = price,
          complete = complete,
          wordsLearned = wordsLearned,
          energy = energy,
      )
    } else {
      // Some properties are missing: use the synthetic constructor that applies the defaults.
      val localConstructor: Constructor<QuestResponseModel> = this.constructorRef
          ?: QuestResponseModel::class.java.getDeclaredConstructor(TaskType::class.java,
          BigDecimal::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the constructor which parameters take their defaults; for
      // 0xfffffffa those are price, wordsLearned and energy.
      return localConstructor.newInstance(
          name,
          price,
          complete,
          wordsLearned,
          energy,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every name, even when its value is null, and hands the null to the value adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: QuestResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableTaskTypeAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, value_.price)
    writer.name("complete")
    nullableBooleanAdapter.toJson(writer, value_.complete)
    writer.name("words_learned")
    nullableIntAdapter.toJson(writer, value_.wordsLearned)
    writer.name("energy")
    nullableIntAdapter.toJson(writer, value_.energy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QuestResponseModel").append(')') }
}
