/*
 * Reads and writes QuestsResponseModel as a JSON object holding one quests array. The array is
 * parsed through a Moshi list adapter whose elements go through whichever adapter Moshi has for
 * QuestResponseModel. fromJson follows the same mask scheme as the single-quest adapter, using one
 * bit for the only property.
 */
package com.example.englishapp.feature.quest.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestsResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestsResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quests")

  /**
   * Built from the parameterized type List<QuestResponseModel>, so Moshi resolves the element
   * adapter for each quest.
   */
  private val nullableListOfQuestResponseModelAdapter:
      JsonAdapter<List<QuestResponseModel>?> =
      moshi.adapter<List<QuestResponseModel>?>(Types.newParameterizedType(List::class.java,
      QuestResponseModel::class.java), emptySet(), "quests")

  /**
   * Cached after the first read that lacks the quests key, and Volatile so the stored constructor
   * is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<QuestsResponseModel>? = null

  public override fun fromJson(reader: JsonReader): QuestsResponseModel {
    var quests: List<QuestResponseModel>? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quests = nullableListOfQuestResponseModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With quests present the mask is 0xfffffffe; a JSON object without quests leaves -1 and takes
    // the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return QuestsResponseModel(
          quests = quests,
      )
    } else {
      // The property is missing: use the synthetic constructor that applies the default.
      val localConstructor: Constructor<QuestsResponseModel> = this.constructorRef
          ?: QuestsResponseModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bit 0 still set tells the constructor to use the default null for quests.
      return localConstructor.newInstance(
          quests,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes the quests name even when the list is null.
   */
  public override fun toJson(writer: JsonWriter, value_: QuestsResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quests")
    nullableListOfQuestResponseModelAdapter.toJson(writer, value_.quests)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestsResponseModel").append(')') }
}
