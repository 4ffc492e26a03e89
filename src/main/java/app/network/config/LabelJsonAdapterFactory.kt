/*
 * Lets Moshi read and write a polymorphic type whose JSON carries an Int label naming the concrete
 * class. The factory is immutable: withSubtype returns a copy with one more mapping, and create
 * builds an adapter that finds the label before handing the object to that subtype's adapter.
 */
package app.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi factory for a base type whose JSON objects name their subtype by an Int label under
 * [labelKey] (the game socket's "rt": 3). Unknown labels and unregistered subtypes fail.
 */
class LabelJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val subtypes: Map<Int, Class<out T>>,
) : JsonAdapter.Factory {

    fun withSubtype(label: Int, subtype: Class<out T>): LabelJsonAdapterFactory<T> {
        // Each label maps to one class and back; registering label 3 twice, or one class under two
        // labels, throws IllegalArgumentException.
        require(label !in subtypes && subtype !in subtypes.values) { "Labels and subtypes must be unique" }
        return LabelJsonAdapterFactory(baseType, labelKey, subtypes + (label to subtype))
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact base class without qualifier annotations is claimed; subtypes and other
        // types fall through to other factories.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters = subtypes.mapValues { moshi.adapter<Any>(it.value) }
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // peekJson reads ahead on a copy, so the real reader is still at the object's
                // start for the subtype adapter, and the label may sit at any position.
                val label = reader.peekJson().use { peek ->
                    var found: Int? = null
                    peek.beginObject()
                    while (found == null && peek.hasNext()) {
                        if (peek.nextName() == labelKey) found = peek.nextInt() else peek.skipValue()
                    }
                    found
                } ?: throw JsonDataException("Missing label for $labelKey")
                val adapter = adapters[label]
                    ?: throw JsonDataException("Expected one of ${subtypes.keys} for key '$labelKey' but found '$label'")
                return adapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                // The lookup is by exact class, so a subclass of a registered subtype is rejected
                // here.
                val label = subtypes.entries.firstOrNull { it.value == value!!.javaClass }?.key
                    ?: throw IllegalArgumentException("${value!!.javaClass} is not registered for $baseType")
                writer.beginObject()
                writer.name(labelKey).value(label.toLong())
                // The subtype's fields are flattened into the object that already holds the label,
                // instead of being nested.
                val token = writer.beginFlatten()
                adapters.getValue(label).toJson(writer, value)
                writer.endFlatten(token)
                writer.endObject()
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, labelKey: String): LabelJsonAdapterFactory<T> =
            LabelJsonAdapterFactory(baseType, labelKey, emptyMap())
    }
}
