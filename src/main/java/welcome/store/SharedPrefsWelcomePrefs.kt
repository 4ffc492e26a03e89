/*
 * Implements WelcomePrefs on a SharedPreferences instance: each setter writes one string under its
 * own key with apply(), and each getter reads its key back, turning a missing value into an empty
 * string. The topic item list is built once per instance in memory and is never persisted, so a
 * new instance reshuffles it.
 */
package welcome.store

import android.content.SharedPreferences
import org.letmespeak.R
import app.found.item.FoundItem
import app.found.item.ItemSource

/**
 * Holds no cache of the preference values; every getter goes to prefs, so writes from another
 * editor of the same file are seen too.
 */
class SharedPrefsWelcomePrefs(private val prefs: SharedPreferences) : WelcomePrefs {
    // The listed sources in shuffled order, with "other" added at the end
    private val topicItems: ArrayList<FoundItem> = ArrayList(
            listOf(
                FoundItem(
                    title = R.string.welcome_about_from_a_friend,
                    icon = R.drawable.ic_welcome_from_a_friend,
                    false,
                    source = ItemSource.friend,
                ),
                FoundItem(
                    title = R.string.welcome_about_media,
                    icon = R.drawable.ic_welcome_media,
                    false,
                    source = ItemSource.media,
                ),
                FoundItem(
                    title = R.string.welcome_about_google_play,
                    icon = R.drawable.ic_welcome_google_play,
                    false,
                    source = ItemSource.store,
                ),
                FoundItem(
                    title = R.string.welcome_about_facebook,
                    icon = R.drawable.ic_welcome_facebook,
                    false,
                    source = ItemSource.facebook,
                ),
                FoundItem(
                    title = R.string.welcome_about_youtube,
                    icon = R.drawable.ic_welcome_youtube,
                    false,
                    source = ItemSource.youtube,
                ),
                FoundItem(
                    title = R.string.welcome_about_instagram,
                    icon = R.drawable.ic_welcome_instagram,
                    false,
                    source = ItemSource.instagram,
                ),
                FoundItem(
                    title = R.string.welcome_about_twitter,
                    icon = R.drawable.ic_welcome_twitter,
                    false,
                    source = ItemSource.twitter,
                ),
                FoundItem(
                    title = R.string.welcome_about_tiktok,
                    icon = R.drawable.ic_welcome_tiktok,
                    false,
                    source = ItemSource.tiktok,
                ),
                FoundItem(
                    title = R.string.welcome_about_search_engine,
                    icon = R.drawable.ic_welcome_search_engine,
                    false,
                    source = ItemSource.search,
                )
            ).shuffled() + FoundItem(
            title = R.string.welcome_about_other,
            icon = R.drawable.ic_welcome_other,
            false,
            source = ItemSource.other,
        )
    )

    override fun setLevel(level: String) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        prefs.edit()
            .putString(KEY_LEVEL, level)
            .apply()
    }

    override fun setOriginalLanguage(originalLanguage: String) {
        // Stored under its own key; no getter in this class reads it back.
        prefs.edit()
            .putString(KEY_ORIGINAL_LANGUAGE, originalLanguage)
            .apply()
    }

    override fun setMotivation(motivation: String) {
        prefs.edit()
            .putString(KEY_MOTIVATION, motivation)
            .apply()
    }

    override fun setContentTopic(contentTopic: String) {
        prefs.edit()
            .putString(KEY_CONTENT_TOPIC, contentTopic)
            .apply()
    }

    override fun setContentIds(contentIds: String) {
        // Kept as one string exactly as passed; encoding and decoding any list format is up to the
        // caller.
        prefs.edit()
            .putString(KEY_CONTENT_IDS, contentIds)
            .apply()
    }

    override fun getLevel(): String {
        // A null default plus orEmpty means an unset level and a saved empty string both read as
        // "".
        return prefs.getString(KEY_LEVEL, null).orEmpty()
    }

    override fun getMotivation(): String {
        // Same missing-to-empty rule as getLevel, so callers can't tell an unanswered motivation
        // from an empty one.
        return prefs.getString(KEY_MOTIVATION, null).orEmpty()
    }

    override fun getContentTopic(): String {
        return prefs.getString(KEY_CONTENT_TOPIC, null).orEmpty()
    }

    override fun getContentIds(): String {
        return prefs.getString(KEY_CONTENT_IDS, null).orEmpty()
    }

    override fun getTopicItems(): ArrayList<FoundItem> {
        // Returns the same mutable list on every call, so a caller's additions, removals or
        // reorders show up in later calls on this instance.
        return topicItems
    }

    /**
     * Storage key names: renaming one leaves values saved under the old name unread.
     */
    private companion object {
        const val KEY_LEVEL = "key_level"
        const val KEY_ORIGINAL_LANGUAGE = "key_original_language"
        const val KEY_MOTIVATION = "key_motivation"
        const val KEY_CONTENT_TOPIC = "key_content_topic"
        const val KEY_CONTENT_IDS = "key_content_ids"
    }
}
