/*
 * Reads and writes TransactionStatusResponseModel as a JSON object with the keys "status",
 * "message" and "err", where "err" fills the error property. fromJson records in a bit mask which
 * keys it has read. If all three appeared, it calls the constructor directly. Otherwise it calls a
 * reflectively found constructor that takes the mask and fills each missing parameter from its
 * declared default. The message and err values share one String adapter, both when reading and
 * when writing.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.transaction.TransactionStatus

public class TransactionStatusResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionStatusResponseModel>() {
  /**
   * The order here sets the indexes that selectName returns: status is 0, message is 1 and err is
   * 2, while any other name gives -1.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("status", "message", "err")

  private val statusAdapter: JsonAdapter<TransactionStatus?> =
      moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var cachedConstructor: Constructor<TransactionStatusResponseModel>? = null

  override fun fromJson(reader: JsonReader): TransactionStatusResponseModel {
    // The mask starts with every bit set, and bit i is cleared when the i-th key is read. A
    // repeated key leaves the mask unchanged and only its last value is kept.
    var mask0 = -1
    var status: TransactionStatus? = null
    var message: String? = null
    var err: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          err = messageAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so it means all three keys were read. With only
    // "status" present the mask is 0xfffffffe, so the else branch runs and the still-set bits 1
    // and 2 make message and error take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      TransactionStatusResponseModel(
        status = status,
        message = message,
        error = err
      )
    } else {
      // The lookup result is kept in the volatile field. Threads racing here find the same
      // constructor, and the last write wins.
      val localConstructor: Constructor<TransactionStatusResponseModel> =
          this.cachedConstructor ?: TransactionStatusResponseModel::class.java.getDeclaredConstructor(
              TransactionStatus::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          status,
          message,
          err,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: TransactionStatusResponseModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, `value`.status)
    writer.name("message")
    messageAdapter.toJson(writer, `value`.message)
    writer.name("err")
    messageAdapter.toJson(writer, `value`.error)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact length: 21 characters of prefix, 30 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TransactionStatusResponseModel").append(')')
    }
}
