/*
 * Converts between LevelUp and a JSON object with the keys level, skills, skills_increase and xp.
 * The nested objects go to adapters taken from Moshi. level may be null or absent, while the other
 * three keys must be present and non-null. fromJson reads the keys in any order and skips unknown
 * names. toJson writes all four keys in a fixed order and throws on a null LevelUp.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException

internal class LevelUpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LevelUp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("level", "skills", "skills_increase", "xp")

    /**
     * Requested with the boxed Integer type, so the result is Int? and is stored without a null
     * check.
     */
    private val levelAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "level")
    private val skillsAdapter: JsonAdapter<Skills> = moshi.adapter(Skills::class.java, emptySet(), "skills")
    private val skillsIncreaseAdapter: JsonAdapter<SkillsIncrease> = moshi.adapter(SkillsIncrease::class.java, emptySet(), "skills_increase")
    private val xpAdapter: JsonAdapter<Xp> = moshi.adapter(Xp::class.java, emptySet(), "xp")

    override fun fromJson(reader: JsonReader): LevelUp {
        // level has no missingProperty check, so null is a valid final value here.
        var level: Int? = null
        var skills: Skills? = null
        var skillsIncrease: SkillsIncrease? = null
        var xp: Xp? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and an absent level leave level as null.
                0 -> level = levelAdapter.fromJson(reader)
                1 -> skills = skillsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills", "skills", reader)
                // The property keeps the JSON spelling, so skills_increase is given as both the
                // property name and the JSON name.
                2 -> skillsIncrease = skillsIncreaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills_increase", "skills_increase", reader)
                3 -> xp = xpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xp", "xp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its value are both skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"skills":{},"skills_increase":{},"xp":{}} gives a LevelUp with level =
        // null, while leaving out xp throws missingProperty for xp.
        return LevelUp(
            level = level,
            skills = skills ?: throw Util.missingProperty("skills", "skills", reader),
            skills_increase = skillsIncrease ?: throw Util.missingProperty("skills_increase", "skills_increase", reader),
            xp = xp ?: throw Util.missingProperty("xp", "xp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LevelUp?) {
        if (value == null) {
            // A null LevelUp is rejected; wrap the adapter in nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        // level is written through levelAdapter even when it is null.
        levelAdapter.toJson(writer, value.level)
        writer.name("skills")
        skillsAdapter.toJson(writer, value.skills)
        writer.name("skills_increase")
        skillsIncreaseAdapter.toJson(writer, value.skills_increase)
        writer.name("xp")
        xpAdapter.toJson(writer, value.xp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LevelUp)"
}
