package app.session

import app.prefs.PrefsRepository as SessionSource
import app.prefs.PrefsRepository as SessionSourceImpl
import app.session.SessionRepository as SessionProvider

class SessionWrapper(
    source: SessionSourceImpl
) : SessionProvider {

    /**
     * Held only through the SessionSource type, so members specific to SessionSourceImpl are
     * unreachable here.
     */
    private val source: SessionSource = source

    /** Saves the flag the scholarship screen reads before it shows the welcome. */
    override fun applyWelcome() = source.prefs.edit().putBoolean("key_is_apply_welcome", true).apply()
}
