/*
 * Converts GrammarModel to and from JSON with seven keys. Shared primitive Int and Float adapters
 * handle the six numeric fields, and a nullable LevelUp adapter handles level_up. fromJson reads
 * each key into a boxed local, so an unseen key stays null and can be reported after endObject;
 * only level_up may be absent or null. toJson writes all seven names in a fixed order.
 */
package com.example.englishapp.feature.grammar.data.response

import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR",
    "nothing_to_inline")
public class GrammarModelJsonAdapter(moshi: Moshi) : JsonAdapter<GrammarModel>() {
  /**
   * Positions here are the branch numbers in fromJson's when: energy_now is 0 and
   * training_energy_now is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("energy_now", "energy_spent",
      "skill_tokens", "level_up", "tokens", "xp", "training_energy_now")

  /**
   * One primitive Int adapter serves energy_now, energy_spent, xp and training_energy_now.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "energyNow")

  /**
   * Shared by skill_tokens and tokens.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "skillTokens")

  private val levelUpAdapter: JsonAdapter<LevelUp?> = moshi.adapter(LevelUp::class.java,
      emptySet(), "levelUp")

  public override fun fromJson(reader: JsonReader): GrammarModel {
    // The locals are boxed so null can mean the key has not been read yet, even though the model's
    // fields are non-null.
    var energyNow: Int? = null
    var energySpent: Int? = null
    var skillTokens: Float? = null
    var levelUp: LevelUp? = null
    var tokens: Float? = null
    var xp: Int? = null
    var trainingEnergyNow: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> energyNow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energyNow",
            "energy_now", reader)
        1 -> energySpent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energySpent",
            "energy_spent", reader)
        2 -> skillTokens = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillTokens",
            "skill_tokens", reader)
        // There is no null check here: a missing or null level_up leaves levelUp null, which the
        // model accepts.
        3 -> levelUp = levelUpAdapter.fromJson(reader)
        4 -> tokens = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens",
            "tokens", reader)
        5 -> xp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xp", "xp", reader)
        6 -> trainingEnergyNow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "trainingEnergyNow", "training_energy_now", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field throws JsonDataException here if its key never appeared. For example, a
    // response lacking xp fails at the xp argument even when all other keys are valid.
    return GrammarModel(
        energyNow = energyNow ?: throw Util.missingProperty("energyNow", "energy_now", reader),
        energySpent = energySpent ?: throw Util.missingProperty("energySpent", "energy_spent",
            reader),
        skillTokens = skillTokens ?: throw Util.missingProperty("skillTokens", "skill_tokens",
            reader),
        levelUp = levelUp,
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader),
        xp = xp ?: throw Util.missingProperty("xp", "xp", reader),
        trainingEnergyNow = trainingEnergyNow ?: throw Util.missingProperty("trainingEnergyNow",
            "training_energy_now", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GrammarModel?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("energy_now")
    intAdapter.toJson(writer, value.energyNow)
    writer.name("energy_spent")
    intAdapter.toJson(writer, value.energySpent)
    writer.name("skill_tokens")
    floatAdapter.toJson(writer, value.skillTokens)
    // levelUp may be null; whether level_up is then written as null or left out depends on the
    // writer's serializeNulls setting.
    writer.name("level_up")
    levelUpAdapter.toJson(writer, value.levelUp)
    writer.name("tokens")
    floatAdapter.toJson(writer, value.tokens)
    writer.name("xp")
    intAdapter.toJson(writer, value.xp)
    writer.name("training_energy_now")
    intAdapter.toJson(writer, value.trainingEnergyNow)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GrammarModel").append(')')
  }
}
