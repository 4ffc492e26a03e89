/*
 * Turns phrases into dialogue exercise items; plainInfo returns a voice-recognition item
 * specifically.
 */
package app.dialogue.repeatable

import dialogue2.DialogueItem
import dialogue2.DialoguePhrase

interface PhraseInfoProvider {

    fun info(phrase: DialoguePhrase): DialogueItem

    fun plainInfo(phrase: DialoguePhrase): DialogueItem.RecognizeVoice

}
