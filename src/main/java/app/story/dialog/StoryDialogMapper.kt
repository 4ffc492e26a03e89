/*
 * Declares how story dialog data becomes dialogue phrases for a given profile. It also covers
 * transforms from speech recognition results to coloured text and from one phrase to another.
 */
package app.story.dialog

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogPhraseModel
import dialogue2.DialogueColorfulText
import dialogue2.DialoguePhrase
import prinenex.model.RecognitionResult

interface StoryDialogMapper {
    fun buildPhrases(profile: ProfileModel, dialog: StoryDialogModel): List<DialoguePhrase>
    fun mapResultToChoices(result: RecognitionResult): DialogueColorfulText
    fun withLanguage(phrase: DialoguePhrase): DialoguePhrase
    fun mapPhrase(profile: ProfileModel, phrase: StoryDialogPhraseModel): DialoguePhrase
}
