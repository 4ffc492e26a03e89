/*
 * Turns dialogue screen callbacks into analytics events: each listener method packs its arguments
 * into a map under fixed string keys and sends it to Analytics.logEvent with a fixed event name.
 * Locations are converted with the key extension, and a null location is sent as a null value. The
 * class keeps no state between calls, so the callbacks can arrive in any order. Only the playback
 * callback reads the profile; it blocks the calling thread until the profile flow emits, to get
 * the native language code.
 */
package app.dialogue.analytics

import app.analytics.Analytics
import app.exercise.LocationType
import profile.ProfileInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class DialogueAnalytics(
    private val analytics: Analytics,
    private val profileRepository: ProfileInteractor
) : DialogueEventListener {

    override fun onPhraseSelected(
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        index: Int,
        location: LocationType?
    ) {
        // The key strings and event names are sent exactly as written, so they form the event's
        // contract. Note that the index argument is sent under the error_text key.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "location" to location?.key,
            "phrase_id" to phraseId,
            "error_text" to index
        )
        analytics.logEvent("dialog_user_phrase_answered_error", params)
    }

    override fun onScreenOpened() {
        // Takes no arguments and always sends the same constant map_version value.
        analytics.logEvent("main_map", mapOf("map_version" to "way"))
    }

    override fun onRecordingToggled(listening: Boolean) {
        // The listening flag is sent unchanged under the key allowed.
        analytics.logEvent("mic_enabled", mapOf("allowed" to listening))
    }

    override fun onPlaybackStateChanged(
        location: LocationType?,
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        text: String
    ) {
        // Blocks until the profile's language is read; null if reading it fails.
        val lang: String? = runBlocking {
            // runCatching turns any exception raised while observing the profile into a null lang,
            // so logging still goes ahead.
            runCatching {
                // first() takes only the current emission, so later profile changes don't affect
                // this event. A null profile or a null language also gives a null lang.
                profileRepository.observeProfile().first()?.nativeLanguage?.code
            }.getOrNull()
        }
        // The lang key is always present, even when its value is null.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "location" to location?.key,
            "phrase_id" to phraseId,
            "text" to text,
            "lang" to lang
        )
        analytics.logEvent("dialog_tap_word_translate", params)
    }

    override fun onPhraseRecorded(
        circleId: Int,
        topicId: Int,
        gameId: String,
        heartsLeft: Int,
        starsEarned: Int,
        location: LocationType?
    ) {
        // Uses the same keys as onPhraseAttempted's map, without result.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "game_id" to gameId,
            "hearts" to heartsLeft,
            "stars" to starsEarned,
            "location" to location?.key
        )
        analytics.logEvent("dialog_listen_after_finish", params)
    }

    override fun onPhraseSubmitted(
        circleId: Int,
        topicId: Int,
        stars: Int,
        location: LocationType?,
        redoDialog: Boolean,
        toMainMap: Boolean
    ) {
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "stars" to stars,
            "location" to location?.key,
            "redo_dialog" to redoDialog,
            "to_main_map" to toMainMap
        )
        analytics.logEvent("dialog_final_clicked", params)
    }

    override fun onPhraseScored(
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        index: Int,
        location: LocationType?
    ) {
        // Here the index argument is sent under progress.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "location" to location?.key,
            "phrase_id" to phraseId,
            "progress" to index
        )
        analytics.logEvent("dialog_closed", params)
    }

    override fun onAnswerChecked(
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        listenCount: Int,
        location: LocationType?,
        phraseEn: String,
        whoSpeaks: String
    ) {
        // The listen count and the speaker string are passed through as given.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "location" to location?.key,
            "count_listen" to listenCount,
            "en_phrase" to phraseEn,
            "phrase_id" to phraseId,
            "who_speak" to whoSpeaks
        )
        analytics.logEvent("dialog_translation_seen", params)
    }

    override fun onPhraseAttempted(
        circleId: Int,
        topicId: Int,
        gameId: String,
        heartsLeft: Int,
        starsEarned: Int,
        location: LocationType?,
        success: Boolean
    ) {
        // Maps the flag to a string, so success = false sends result "fail".
        val result: String = if (success) "success" else "fail"
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "game_id" to gameId,
            "hearts" to heartsLeft,
            "stars" to starsEarned,
            "location" to location?.key,
            "result" to result
        )
        analytics.logEvent("dialog_finished", params)
    }

    // Here the dialogue id comes before the circle id.
    override fun onPhraseCompleted(
        topicId: Int,
        circleId: Int,
        location: LocationType?,
        gotStar: Int,
        tasksCompleted: Int,
        allowed: Boolean
    ) {
        // open_from is fixed to the literal "location" here, while onPhraseResultUpdated takes it
        // from its argument. Since values are matched by name, the different parameter order does
        // not change the map.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "location" to location?.key,
            "got_star" to gotStar,
            "tasks_complited" to tasksCompleted,
            "allowed" to allowed,
            "open_from" to "location"
        )
        analytics.logEvent("dialog_card_open", params)
    }

    override fun onPhraseResultUpdated(
        circleId: Int,
        topicId: Int,
        gotStars: Int,
        tasksCompleted: Int,
        location: LocationType?,
        gameId: String,
        openFrom: String
    ) {
        // openFrom comes from the caller unchanged, and tasksCompleted is sent under
        // task_complited.
        val params: Map<String, Any?> = mapOf(
            "circle_id" to circleId,
            "dialog_id" to topicId,
            "game_id" to gameId,
            "got_stars" to gotStars,
            "location" to location?.key,
            "open_from" to openFrom,
            "task_complited" to tasksCompleted
        )
        analytics.logEvent("dialog_started", params)
    }
}
