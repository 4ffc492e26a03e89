// Stand-in for Firebase Remote Config (not served): there is no config server, so every key has
// its in-app default, and a key with none reads as "" / false like an unset Firebase key.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()

    fun setDefaults(values: Map<String, Any>) {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
    }

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getAll(): Map<String, String> = LinkedHashMap(defaults)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
