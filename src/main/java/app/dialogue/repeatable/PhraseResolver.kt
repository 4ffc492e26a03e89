/*
 * Returns a DialoguePhrase derived from a profile, an input phrase and a RepeatMode.
 */
package app.dialogue.repeatable

import com.example.englishapp.feature.profile.business.model.ProfileModel
import dialogue2.DialoguePhrase
import dialogue2.RepeatMode

interface PhraseResolver {

    fun resolve(profile: ProfileModel, phrase: DialoguePhrase, repeatType: RepeatMode): DialoguePhrase

}
