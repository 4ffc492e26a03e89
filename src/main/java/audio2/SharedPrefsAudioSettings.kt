/*
 * Stores five audio switches in SharedPreferences, each defaulting to true when absent, and keeps
 * in-memory copies of the two grammar switches. The plain grammar setters write the preference and
 * update the copy. The Cached setters change only the copy, so the stored and cached values can
 * differ until the next plain set.
 */
package audio2

import android.content.SharedPreferences
import flags.BooleanFlags

class SharedPrefsAudioSettings(private val preferences: SharedPreferences) : AudioSettings {

    // In-memory copies, seeded from the stored preferences
    private var cachedMusicInGrammar: Boolean = isMusicInGrammar()
    /**
     * Seeded from preferences, which the constructor has already set. A value set through a Cached
     * setter is never persisted and is lost with this instance.
     */
    private var cachedSoundsInGrammar: Boolean = isSoundsInGrammar()

    override fun isMusicInStory(): Boolean {
        return preferences.getBoolean(KEY_MUSIC_IN_STORY, true)
    }

    override fun isMusicInGrammarCached(): Boolean {
        return cachedMusicInGrammar
    }

    override fun setSoundsInApp(enabled: Boolean) {
        // apply() writes to disk asynchronously, but later reads from the same SharedPreferences
        // see the new value at once.
        preferences.edit().putBoolean(KEY_SOUNDS_IN_APP, enabled).apply()
    }

    override fun isSoundsInGrammarCached(): Boolean {
        return cachedSoundsInGrammar
    }

    override fun isSoundsInGrammar(): Boolean {
        return preferences.getBoolean(KEY_SOUNDS_IN_GRAMMAR, true)
    }

    override fun setSoundsInGrammarCached(enabled: Boolean) {
        cachedSoundsInGrammar = enabled
    }

    override fun setSoundsInStory(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_SOUNDS_IN_STORY, enabled).apply()
    }

    override fun isMusicInGrammar(): Boolean {
        return preferences.getBoolean(KEY_MUSIC_IN_GRAMMAR, true)
    }

    override fun setMusicInGrammar(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_MUSIC_IN_GRAMMAR, enabled).apply()
        cachedMusicInGrammar = enabled
    }

    override fun setMusicInGrammarCached(enabled: Boolean) {
        cachedMusicInGrammar = enabled
    }

    /**
     * Reads stored values, not the cached copies. After setMusicInGrammarCached(false) with the
     * preference still true, the second flag here is true.
     */
    override fun snapshot(): BooleanFlags {
        return BooleanFlags(
            isMusicInStory(),
            isMusicInGrammar(),
            isSoundsInStory(),
            isSoundsInGrammar(),
            isSoundsInApp()
        )
    }

    override fun isSoundsInApp(): Boolean {
        return preferences.getBoolean(KEY_SOUNDS_IN_APP, true)
    }

    override fun setMusicInStory(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_MUSIC_IN_STORY, enabled).apply()
    }

    override fun setSoundsInGrammar(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_SOUNDS_IN_GRAMMAR, enabled).apply()
        cachedSoundsInGrammar = enabled
    }

    override fun isSoundsInStory(): Boolean {
        return preferences.getBoolean(KEY_SOUNDS_IN_STORY, true)
    }

    /**
     * Preference keys. Renaming one leaves the old stored value unread, so that switch falls back
     * to true.
     */
    private companion object {
        const val KEY_MUSIC_IN_STORY = "key_music_in_story"
        const val KEY_MUSIC_IN_GRAMMAR = "key_music_in_grammar"
        const val KEY_SOUNDS_IN_STORY = "key_sounds_in_story"
        const val KEY_SOUNDS_IN_GRAMMAR = "key_sounds_in_grammar"
        const val KEY_SOUNDS_IN_APP = "key_sounds_in_app"
    }
}
