/*
 * Converts a LevelUp to and from a JSON object with the keys level, skills, skills_increase and
 * xp, passing each value to its own Moshi adapter. fromJson reads the keys in any order into
 * nullable locals and builds the LevelUp only after the object closes. A key that is absent or
 * holds null therefore ends in an exception, never a partly filled object. toJson writes the same
 * four keys in a fixed order.
 */
package com.example.englishapp.model.data.training

import com.example.englishapp.model.data.grammartraining.endgrammartraining.Skills
import com.example.englishapp.model.data.grammartraining.endgrammartraining.SkillsIncrease
import com.example.englishapp.model.data.grammartraining.endgrammartraining.Xp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LevelUpJsonAdapter(moshi: Moshi) : JsonAdapter<LevelUp>() {

    /**
     * The position of each name is the index that selectName returns below: level is 0, skills 1,
     * skills_increase 2, xp 3. Reordering these names without changing the when branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("level", "skills", "skills_increase", "xp")

    /**
     * Asks for the primitive int type, which matches the non-null level the constructor receives.
     */
    private val levelAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "level")

    private val skillsAdapter: JsonAdapter<Skills> =
        moshi.adapter(Skills::class.java, emptySet(), "skills")

    private val skillsIncreaseAdapter: JsonAdapter<SkillsIncrease> =
        moshi.adapter(SkillsIncrease::class.java, emptySet(), "skills_increase")

    private val xpAdapter: JsonAdapter<Xp> = moshi.adapter(Xp::class.java, emptySet(), "xp")

    override fun fromJson(reader: JsonReader): LevelUp {

        reader.beginObject()

        var level: Int? = null
        var skills: Skills? = null
        var skillsIncrease: SkillsIncrease? = null
        var xp: Xp? = null


        // Keys may arrive in any order; if one repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here at once and names the JSON key,
                // instead of being reported later as missing.
                0 -> level = levelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)

                1 -> skills = skillsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skills", "skills", reader)

                2 -> skillsIncrease = skillsIncreaseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skills_increase", "skills_increase", reader)

                3 -> xp = xpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xp", "xp", reader)

                -1             /* name unknown */ -> {
                    // Both the unmatched name and its whole value, nested objects included, are
                    // skipped, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, each local is checked in the order level, skills,
        // skills_increase, xp. The first one still null raises missingProperty.
        reader.endObject()
        return LevelUp(
            level ?: throw Util.missingProperty("level", "level", reader),
            skills ?: throw Util.missingProperty("skills", "skills", reader),
            skillsIncrease
                ?: throw Util.missingProperty("skills_increase", "skills_increase", reader),
            xp ?: throw Util.missingProperty("xp", "xp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LevelUp?) {
        // A null LevelUp cannot be written here; a caller that wants JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("level")
        levelAdapter.toJson(writer, value.level)

        writer.name("skills")
        skillsAdapter.toJson(writer, value.skills)

        writer.name("skills_increase")
        skillsIncreaseAdapter.toJson(writer, value.skills_increase)

        writer.name("xp")
        xpAdapter.toJson(writer, value.xp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LevelUp" + ")"
    }
}
