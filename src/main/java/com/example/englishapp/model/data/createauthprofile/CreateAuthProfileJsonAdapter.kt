/*
 * Converts CreateAuthProfile to and from a JSON object with the keys action, ctoken and token,
 * using one shared String adapter for all three. Reading stores each recognised key in a nullable
 * local and skips any other key. It then checks all three locals after the object is closed. An
 * explicit JSON null fails at once, and an absent key fails after the loop. Writing always emits
 * the three keys in the same fixed order and refuses a null value.
 */
package com.example.englishapp.model.data.createauthprofile

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class CreateAuthProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAuthProfile>() {

    /**
     * The position of each name here sets the selectName result: 0 is action, 1 is ctoken and 2 is
     * token. Reordering the names without changing the when branches would swap fields.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("action", "ctoken", "token")

    /**
     * Serves all three properties, although it is requested with the action name.
     */
    private val `stringAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    public override fun fromJson(reader: JsonReader): CreateAuthProfile {
        var action: String? = null

        var ctoken: String? = null

        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.`options`)) {
                // A present key with a null value throws here, before the object is finished.
                0 -> action = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)

                1 -> ctoken = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ctoken", "ctoken", reader)

                2 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    // Unknown keys return -1, and both the name and its whole value are consumed
                    // so that the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a key that is missing is reported once the
        // whole object has been read.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        if (ctoken == null) {
            throw Util.missingProperty("ctoken", "ctoken", reader)
        }
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        return CreateAuthProfile(
            action = action,
            ctoken = ctoken,
            token = token
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: CreateAuthProfile?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, `value`.action)
        writer.name("ctoken")
        this.stringAdapter.toJson(writer, `value`.ctoken)
        writer.name("token")
        this.stringAdapter.toJson(writer, `value`.token)
        writer.endObject()
    }

    public override fun toString(): String {
        // 39 is the exact length of GeneratedJsonAdapter(CreateAuthProfile): 20 + 1 + 17 + 1.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter").append("(").append("CreateAuthProfile").append(")")
        return sb.toString()
    }
}
