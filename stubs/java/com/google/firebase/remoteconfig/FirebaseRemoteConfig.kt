// Stand-in for Firebase Remote Config (not served): there is no config server, so every key reads
// its in-app default, and a key without one reads as Firebase's static default ("" / false).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()

    /** In-app defaults; with no config server these are the values (tests set the welcome flags here). */
    fun setDefaults(values: Map<String, Any>) {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
    }

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key) == "true"

    fun getAll(): Map<String, String> = LinkedHashMap(defaults)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
