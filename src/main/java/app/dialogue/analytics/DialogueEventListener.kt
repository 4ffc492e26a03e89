package app.dialogue.analytics

import app.exercise.LocationType

/**
 * Every phrase-level callback takes a nullable characterType, so implementations must handle a
 * missing character type.
 */
interface DialogueEventListener {
    fun onDialogueFinished()
    fun onPhraseCompleted(
        phraseId: Int,
        dialogueId: Int,
        characterType: LocationType?,
        experience: Int,
        reward: Int,
        canContinue: Boolean,

        )

    fun onAnswerChecked(
        characterType: LocationType?,
        phraseId: Int,
        dialogueId: Int,
        count: Int,
        recognizedWord: String
    )

    fun onPlaybackStateChanged(
        phraseId: Int,
        dialogueId: Int,
        playingInProgress: Int,
        characterType: LocationType?,
        stopped: Boolean,
        showPaused: Boolean
    )

    /**
     * curScore comes with maxCurScore, but nothing here guarantees maxCurScore is nonzero, so a
     * ratio needs a zero check.
     */
    fun onPhraseScored(
        phraseId: Int,
        dialogueId: Int,
        curScore: Int,
        maxCurScore: Int,
        characterType: LocationType?
    )

    /**
     * isCorrect is a String, not a Boolean, so implementations must compare its text.
     */
    fun onPhraseAttempted(
        phraseId: Int,
        dialogueId: Int,
        attemptNumber: Int,
        totalAttempts: Int,
        characterType: LocationType?,
        recognizedWords: String,
        isCorrect: String
    )

    /**
     * curResultIdx comes with maxCurResultIdx as a position and its upper bound.
     */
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
        phraseId: Int,
        dialogueId: Int,
        audioRes: String,
        durationSec: Int,
        timeShownSec: Int,
        characterType: LocationType?,
        opportunityToRecord: Boolean
    )

    fun onPhraseRecorded(
        phraseId: Int,
        dialogueId: Int,
        audio: String,
        dialogueDurationSec: Int,
        timeToWriteSec: Int,
        characterType: LocationType?
    )

    fun onRecordingToggled(microphoneEnabled: Boolean)

}
