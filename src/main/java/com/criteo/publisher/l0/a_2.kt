package com.criteo.publisher.l0

import android.content.SharedPreferences

internal open class a_2(private val sharedPreferences: SharedPreferences) {

    // Preferences that hold the consent flag.
    open fun a(): SharedPreferences = sharedPreferences

    // Whether consent was given; false when never stored.
    open fun b(): Boolean = a().getBoolean(CRITEO_CONSENT_GIVEN_KEY, false)

    // Stores the consent flag.
    open fun a(value: Boolean) {
        val editor = a().edit()
        editor.putBoolean(CRITEO_CONSENT_GIVEN_KEY, value)
        // apply() writes to disk in the background, but a b() call right after it already sees the
        // new value.
        editor.apply()
    }

    private companion object {
        const val CRITEO_CONSENT_GIVEN_KEY = "CRTO_ConsentGiven"
    }

}
