/*
 * Converts CharacterPurchasedResponseModel to and from a JSON object holding one string key. A
 * mask records whether that key was read. If it was, the constructor is called directly; if not, a
 * cached reflective constructor receives the mask and applies the property's default. Unknown keys
 * are skipped without error.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CharacterPurchasedResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CharacterPurchasedResponseModel>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("slot_insert_result")

  private val slotInsertResultAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slotInsertResult")

  @Volatile
  private var cachedConstructor: Constructor<CharacterPurchasedResponseModel>? = null

  override fun fromJson(reader: JsonReader): CharacterPurchasedResponseModel {
    // Only bit 0 matters here. It is cleared when slot_insert_result is read, and all other bits
    // stay set.
    var mask0 = -1
    var slotInsertResult: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          slotInsertResult = slotInsertResultAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared. An empty object {} leaves the mask at -1 and takes
    // the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      CharacterPurchasedResponseModel(
        slotInsertResult = slotInsertResult
      )
    } else {
      // The constructor is looked up once and kept in the volatile field for later calls.
      val localConstructor: Constructor<CharacterPurchasedResponseModel> =
          this.cachedConstructor ?: CharacterPurchasedResponseModel::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(
          slotInsertResult,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CharacterPurchasedResponseModel?) {
    // A null model can't be written by this adapter; writing one needs the nullSafe wrapper.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slot_insert_result")
    slotInsertResultAdapter.toJson(writer, `value`.slotInsertResult)
    writer.endObject()
  }

  /**
   * 53 is 21 for the prefix, 31 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CharacterPurchasedResponseModel").append(')')
    }
}
