/*
 * Reads and writes AvailableGrammarResponse, tracking in a bit mask which of its five keys
 * appeared so that absent fields take their constructor defaults. fromJson clears one mask bit per
 * matched key. When all five were seen, it calls the constructor directly. Otherwise it invokes
 * the Kotlin default-arguments constructor through reflection, passing the mask. That constructor
 * is looked up once and then reused from constructorRef.
 */
package com.example.englishapp.feature.grammar.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR",
    "nothing_to_inline")
public class AvailableGrammarResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<AvailableGrammarResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "level",
      "training_energy", "time_to_ten")

  /**
   * Uses the boxed Long type so null can be read; it is shared by code and time_to_ten.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "trainingEnergy")

  /**
   * Volatile, so a constructor cached by one thread is visible to others. Two threads may both
   * look it up, and either result ends up stored.
   */
  @Volatile
  private var constructorRef: Constructor<AvailableGrammarResponse>? = null

  public override fun fromJson(reader: JsonReader): AvailableGrammarResponse {
    var code: Long? = null
    var name: String? = null
    var level: String? = null
    var trainingEnergy: Int? = null
    var timeToTen: Long? = null
    // Starts with all 32 bits set. Bit i is cleared when option i is read, even if its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = longAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          level = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          trainingEnergy = integerAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          timeToTen = longAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, that is, every key was seen. For example, only
    // code and level present gives 0xfffffffa: bits 1, 3 and 4 stay set, and the reflective path
    // is taken.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AvailableGrammarResponse(
          code = code,
          name = name,
          level = level,
          trainingEnergy = trainingEnergy,
          timeToTen = timeToTen
      )
    } else {
      // The parameter list is the five field types, then an Int mask and a
      // DefaultConstructorMarker, matching the synthetic constructor Kotlin emits for default
      // arguments.
      val localConstructor = constructorRef ?:
          AvailableGrammarResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // Mask bits that are still set tell the constructor which arguments to replace with their
      // defaults; the trailing null fills the marker slot.
      localConstructor.newInstance(
          code,
          name,
          level,
          trainingEnergy,
          timeToTen,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: AvailableGrammarResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("code")
    longAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("training_energy")
    integerAdapter.toJson(writer, value.trainingEnergy)
    writer.name("time_to_ten")
    longAdapter.toJson(writer, value.timeToTen)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AvailableGrammarResponse").append(')')
  }
}
