/*
 * Declares the callbacks a dialogue screen reports its events through, with no behaviour of its
 * own. Each phrase-level callback carries integer ids such as phraseId, dialogueId, circleId or
 * topicId, together with a nullable LocationType. Some callbacks also carry scores, attempt
 * counts, recognized text or durations. Nothing here fixes an order of calls, so each
 * implementation must accept them in any order.
 */
package app.dialogue.analytics

import app.exercise.LocationType

interface DialogueEventListener {
    fun onScreenOpened()
    /**
     * characterType and location are nullable in every callback that has them, so implementations
     * must handle an event with no LocationType.
     */
    fun onPhraseCompleted(
        phraseId: Int,
        dialogueId: Int,
        characterType: LocationType?,
        experience: Int,
        reward: Int,
        canContinue: Boolean,

        )

    fun onAnswerChecked(
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        listenCount: Int,
        location: LocationType?,
        phraseEn: String,
        whoSpeaks: String
    )

    fun onPlaybackStateChanged(
        location: LocationType?,
        circleId: Int,
        topicId: Int,
        phraseId: Int,
        text: String
    )

    fun onPhraseScored(
        phraseId: Int,
        dialogueId: Int,
        curScore: Int,
        maxCurScore: Int,
        characterType: LocationType?
    )

    fun onPhraseAttempted(
        circleId: Int,
        topicId: Int,
        gameId: String,
        heartsLeft: Int,
        starsEarned: Int,
        location: LocationType?,
        success: Boolean
    )

    fun onPhraseResultUpdated(
        phraseId: Int,
        dialogueId: Int,
        curResultIdx: Int,
        maxCurResultIdx: Int,
        characterType: LocationType?,
        recognizedWord: String,
        errorWord: String
    )

    fun onPhraseSelected(
        phraseId: Int,
        coinsAmount: Int,
        dialogueId: Int,
        attemptsAmount: Int,
        characterType: LocationType?
    )

    fun onPhraseSubmitted(
        circleId: Int,
        topicId: Int,
        stars: Int,
        location: LocationType?,
        redoDialog: Boolean,
        toMainMap: Boolean
    )

    fun onPhraseRecorded(
        phraseId: Int,
        dialogueId: Int,
        audio: String,
        dialogueDurationSec: Int,
        timeToWriteSec: Int,
        characterType: LocationType?
    )

    /**
     * Carries only the new microphone state, with no phrase or dialogue ids.
     */
    fun onRecordingToggled(microphoneEnabled: Boolean)

}
