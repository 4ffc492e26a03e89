/*
 * Converts DataForTrainingWelcome to and from a JSON object with the keys id, order, title and
 * wordsets. Each key uses its own delegate: ints, a String and a parameterised list of
 * WordsetInWelcome. Reading fills nullable locals, skips unknown keys, and builds the object after
 * the closing brace. id, order and title must be present and non-null. wordsets may be null or
 * absent, and both cases leave the property null.
 */
package com.example.englishapp.model.data.createauthprofile


import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class DataForTrainingWelcomeJsonAdapter(moshi: Moshi) : JsonAdapter<DataForTrainingWelcome>() {

    private val `options`: JsonReader.Options = JsonReader.Options.of("id", "order", "title",
            "wordsets")

    /**
     * Built from the primitive int class and shared by id and order.
     */
    private val `intAdapter`: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val `stringAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built from a parameterised List type so that Moshi resolves the element adapter for
     * WordsetInWelcome.
     */
    private val nullableListOfWordsetInWelcomeAdapter: JsonAdapter<List<WordsetInWelcome>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WordsetInWelcome::class.java), emptySet(),
            "wordsets")

    public override fun fromJson(reader: JsonReader): DataForTrainingWelcome {
        var id: Int? = null
        var order: Int? = null
        var title: String? = null
        var wordsets: List<WordsetInWelcome>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.`options`)) {
                0 -> id = this.`intAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> order = this.`intAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> title = this.`stringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                // No null check here: an explicit null for this key is stored as is.
                3 -> wordsets = this.nullableListOfWordsetInWelcomeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order. If both id and title are missing, only the error
        // for id is raised. For {"id":1,"order":2,"title":"a"}, wordsets stays null.
        return DataForTrainingWelcome(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                wordsets = wordsets
                )
    }

    public override fun toJson(writer: JsonWriter, `value`: DataForTrainingWelcome?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, `value`.id)
        writer.name("order")
        this.intAdapter.toJson(writer, `value`.order)
        writer.name("title")
        this.`stringAdapter`.toJson(writer, `value`.title)
        writer.name("wordsets")
        // A null list is handed to the list adapter unchanged rather than being rejected.
        this.nullableListOfWordsetInWelcomeAdapter.toJson(writer, `value`.wordsets)
        writer.endObject()
    }

    public override fun toString(): String {
        // 44 is the exact length of GeneratedJsonAdapter(DataForTrainingWelcome): 20 + 1 + 22 + 1.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter").append("(").append("DataForTrainingWelcome").append(")")
        return sb.toString()
    }
}
