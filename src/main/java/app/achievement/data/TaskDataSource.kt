package app.achievement.data

import android.content.SharedPreferences

/**
 * How often the games still show the restore-hearts tooltip after a lost heart: a few times per
 * install, counted in the app's preferences.
 */
class TaskDataSource(private val preferences: SharedPreferences) {

    fun hasAttempts(): Boolean = preferences.getInt(KEY, 0) < MAX_ATTEMPTS

    fun useAttempt() {
        preferences.edit().putInt(KEY, preferences.getInt(KEY, 0) + 1).apply()
    }

    private companion object {
        const val KEY = "restore_tooltip_attempts"
        const val MAX_ATTEMPTS = 3
    }
}
