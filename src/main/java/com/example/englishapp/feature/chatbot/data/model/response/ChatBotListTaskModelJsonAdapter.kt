/*
 * Converts ChatBotListTaskModel to and from JSON with Moshi for the keys "id", "title",
 * "avatar_url" and "background_url". fromJson reads each known key through a delegate adapter,
 * clears one mask bit for each key seen, and skips any other key. Once the object closes, the mask
 * picks between the plain constructor and the cached defaults constructor. toJson writes all four
 * names in the same order.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ChatBotListTaskModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotListTaskModel>() {
  /**
   * The order here sets the selectName index and the mask bit for each key, so reordering one
   * without the others assigns values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "avatar_url", "background_url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java,
      emptySet(), "id")

  /**
   * Shared by title, avatarUrl and backgroundUrl, which are all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ChatBotListTaskModel>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ChatBotListTaskModel)"

  public override fun fromJson(reader: JsonReader): ChatBotListTaskModel {
    var id: Long? = null
    var title: String? = null
    var avatarUrl: String? = null
    var backgroundUrl: String? = null
    // Bits 0x1 to 0x8 stand for id, title, avatarUrl and backgroundUrl, in that order; a cleared
    // bit means the key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills the missing ones
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // 0xFFFFFFF0 means all four low bits were cleared. For example, {"id":5,"title":"a"} leaves
      // 0xFFFFFFFC, so bits 2 and 3 stay set and both URLs take their defaults through the else
      // branch.
      ChatBotListTaskModel(id, title, avatarUrl, backgroundUrl)
    } else {
      // The parameter types must follow the declaration order, with java.lang.Long for the
      // nullable id.
      val localConstructor: Constructor<ChatBotListTaskModel> =
          this.constructorRef ?: ChatBotListTaskModel::class.java.getDeclaredConstructor(
          java.lang.Long::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          id,
          title,
          avatarUrl,
          backgroundUrl,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChatBotListTaskModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null; the writer's serializeNulls setting
    // decides whether null pairs are kept.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("background_url")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.endObject()
  }
}
