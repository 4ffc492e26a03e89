package app.json

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

// Turns org.json values into plain maps, lists and numbers; JSONObject.NULL becomes null.
fun Any?.toNative(): Any? =
    when (this) {
        is JSONObject -> toMap()
        is JSONArray -> ArrayList<Any?>().apply { for (i in 0 until length()) add(get(i).toNative()) }
        is BigDecimal -> toDouble()
        JSONObject.NULL -> null
        else -> this
    }

/**
 * Maps and lists are wrapped recursively. A null value is put as plain null, which drops that key
 * from the enclosing JSONObject.
 */
fun Any?.wrapForJson(): Any? =
    when (this) {
        is Map<*, *> -> toJsonObject()
        is List<*>   -> JSONArray().apply { forEach { put(it.wrapForJson()) } }
        else         -> this
    }

// Entries whose key is not a String are skipped.
fun Map<*, *>?.toJsonObject(): JSONObject? = this?.let {
    JSONObject().apply {
        for ((k, v) in it) when (k) {
            is String            -> put(k, v.wrapForJson())
            else -> {}
        }
    }
}

/**
 * Values are converted with toNative, so nested objects and arrays come back as maps and lists,
 * not org.json types.
 */
fun JSONObject.toMap(): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (k in keys()) map[k] = get(k).toNative()
    return map
}

// Only nested objects keep their content; every other value becomes an empty map.
fun JSONObject.toMapWithNulls(): LinkedHashMap<String, Map<String, Any?>> {
    // The result has exactly the keys of the source object, each mapped to a map.
    val map = LinkedHashMap<String, Map<String, Any?>>()
    for (k in keys()) {
        map[k] = when (val v = get(k)) {
            is JSONObject -> v.toMap()
            is JSONArray -> emptyMap()
            JSONObject.NULL -> emptyMap()
            else -> emptyMap()
        }
    }
    return map
}
