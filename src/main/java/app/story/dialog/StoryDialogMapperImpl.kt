/*
 * Builds display phrases from story dialog data using the learner's profile. buildPhrases sends
 * each raw phrase through mapPhrase. mapPhrase picks the text type from the language level, fills
 * name and country placeholders in the target text, and gives every phrase a fresh id from the
 * platform.
 */
package app.story.dialog

import app.exercise.QuestionMode
import app.exercise.Role
import app.platform.PlatformApi
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogPhraseModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import country.CountryCodePicker
import dialogue2.DialogueColorfulText
import dialogue2.DialogueColorfulWord
import dialogue2.DialoguePhrase
import dialogue2.TextType
import dialogue2.WordsParser
import prinenex.model.RecognitionResult
import java.util.Locale

internal class StoryDialogMapperImpl(
    private val androidServices: PlatformApi,
    private val countryCodePicker: CountryCodePicker,
) : StoryDialogMapper {

    /**
     * A null phrase list yields an empty list, and phrase order is kept.
     */
    override fun buildPhrases(profile: ProfileModel, dialog: StoryDialogModel): List<DialoguePhrase> =
        dialog.phrases.orEmpty().map { phrase -> mapPhrase(profile, phrase) }

    // A correctly recognized word is marked recognized, any other word suggested
    override fun mapResultToChoices(result: RecognitionResult): DialogueColorfulText =
        DialogueColorfulText(
           result.words.map { word -> DialogueColorfulWord(word.word, if (word.isCorrect) WordsParser.WordStyleType.Recognized else WordsParser.WordStyleType.Suggested) }
        )

    /**
     * Only the id changes: the copy gets a new random id and keeps every other field.
     */
    override fun withLanguage(phrase: DialoguePhrase): DialoguePhrase {
        return phrase.copy(id = androidServices.randomUuid())
    }

    /**
     * Npc phrases are marked hidden whenever the choice type is not Plain; user phrases never are.
     */
    override fun mapPhrase(profile: ProfileModel, phrase: StoryDialogPhraseModel): DialoguePhrase {
        // Checked in order: level_1 always gives native text, and level_3 gives the visualizer
        // only for Npc phrases. Every other case, such as level_2 or a level_3 user phrase, gives
        // target text.
        val textType = when {
            profile.languageLevel == "level_1" -> TextType.NativeText
            profile.languageLevel == "level_3" && phrase.phraseType == Role.Npc -> TextType.Visualizer
            else -> TextType.TargetText
        }
        // The country code becomes an English country name, e.g. "DE" gives "Germany"; if the
        // lookup throws, the name falls back to "United Kingdom".
        val currentCountry = runCatching {
            Locale(/* language = */ "", /* country = */ countryCodePicker.countryCode())
                .getDisplayCountry(Locale("en", "US"))
        }.getOrNull() ?: "United Kingdom"

        val userName = profile.name
        // In Options mode the first quiz option's translations are used unchanged, or null if
        // there are none. Otherwise the phrase's own translations are used with their placeholders
        // filled.
        val translations = if (phrase.choiceType == QuestionMode.Options) {
            phrase.quizOptions?.getOrNull(0)?.translations
        } else {
            phrase.translations?.let { value ->
                value.copy(
                    targetText = when (val text = value.targetText) {
                        null -> ""
                        "My name is ..." -> text.replace("...", userName)
                        "I am from..." -> text.replace("...", " $currentCountry")
                        else -> text
                    }
                )
            }
        }
        // Coloured words come from the raw target text split on single spaces, and each starts
        // as suggested. An empty text gives one empty word.
        return DialoguePhrase(
            id = androidServices.randomUuid(),
            original = phrase,
            textType = textType,
            colorfulText = DialogueColorfulText(
                phrase.translations?.targetText.orEmpty().split(" ").map { DialogueColorfulWord(it, WordsParser.WordStyleType.Suggested) }),
            translations = translations,
            null,
            true,
            isHidden = phrase.choiceType != QuestionMode.Plain && phrase.phraseType == Role.Npc,
            0,
        )
    }
}
