/*
 * Converts ChatBotListResponseModel to and from JSON with Moshi for the keys "tasks" and
 * "available". fromJson reads the object once and hands each known key to a delegate adapter. It
 * also records each key it sees in a bit mask and skips unknown keys. The mask then selects the
 * plain constructor or a defaults constructor, which is looked up by reflection once and cached.
 * toJson writes both names in a fixed order through the same delegate adapters.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ChatBotListResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotListResponseModel>() {
  /**
   * The position in this list is the index selectName returns, so it must match the when branches
   * and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tasks", "available")

  private val nullableListOfChatBotListTaskModelAdapter:
      JsonAdapter<List<ChatBotListTaskModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChatBotListTaskModel::class.java), emptySet(), "tasks")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  /**
   * Holds the cached defaults constructor; it is volatile so a value stored by one thread is seen
   * by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChatBotListResponseModel>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ChatBotListResponseModel)"

  public override fun fromJson(reader: JsonReader): ChatBotListResponseModel {
    var tasks: List<ChatBotListTaskModel>? = null
    var available: Boolean? = null
    // Starts with every bit set, and each key seen clears its own bit, so a bit still set marks a
    // property left to its default. A key present with a JSON null still clears its bit and passes
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tasks = nullableListOfChatBotListTaskModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          available = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        -1 -> {
          // Consumes the unknown name and its whole value so the loop stays aligned on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills the missing ones
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys appeared; for example, JSON
      // with only "tasks" leaves 0xFFFFFFFE, so the else branch runs instead.
      ChatBotListResponseModel(tasks, available)
    } else {
      val localConstructor: Constructor<ChatBotListResponseModel> =
          this.constructorRef ?: ChatBotListResponseModel::class.java.getDeclaredConstructor(List::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef =
          it }
      // Passes the arguments, then the mask, in which each set bit makes that parameter take its
      // default, then null for the marker parameter.
      localConstructor.newInstance(
          tasks,
          available,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChatBotListResponseModel?) {
    if (value_ == null) {
      // Rejects a null value instead of writing JSON null; wrapping the adapter with nullSafe()
      // handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    nullableListOfChatBotListTaskModelAdapter.toJson(writer, value_.tasks)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }
}
