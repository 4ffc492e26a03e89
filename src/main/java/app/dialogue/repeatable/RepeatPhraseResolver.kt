/*
 * Replaces a dialogue phrase with a randomly chosen canned reply from the static repeatablePhrases
 * table, voiced to match the phrase's character. resolve reads the persona from the original
 * phrase's character, falling back to Male. It filters the table by that persona and the requested
 * RepeatMode and picks one matching entry at random. It then maps the original phrase through
 * StoryDialogMapper and marks a copy of the original as Plain with the entry's bundled audio link.
 * Finally it attaches the entry's target text together with its native text, which is looked up
 * through StringResources. The class holds no mutable state of its own; the table is a read-only
 * list.
 */
package app.dialogue.repeatable

import app.exercise.Persona
import app.exercise.QuestionMode
import app.platform.StringResources
import app.story.dialog.StoryDialogMapper
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import dialogue2.DialoguePhrase
import dialogue2.RepeatMode
import org.letmespeak.R

/**
 * Resolves phrase for repeat type. First, random phrase picks for specific repeat type.
 * Second, converts it to DialoguePhrase.
 * Third, need to specify sound link and concrete text for phrase
 */
class RepeatPhraseResolver(
    private val resourceService: StringResources,
    private val dialogueUIConverter: StoryDialogMapper
) : PhraseResolver {

    /**
     * The incoming phrase contributes only its original; every other field of it is dropped,
     * because the result is built from the mapper's output. The order of steps matters: the table
     * entry must be picked before its asset URL and native string can be built. The mapper
     * receives the untouched original rather than resolvedPhrase. Whatever the mapper derives from
     * it survives on the result, except original and translations, which the return overwrites.
     */
    override fun resolve(profile: ProfileModel, phrase: DialoguePhrase, repeatType: RepeatMode): DialoguePhrase {
        // The persona, the mapper input and the Plain copy are all taken from this underlying
        // phrase, not from the wrapper passed in.
        val dialoguePhrase = phrase.original
        // reaskVoice selects which recorded voice answers. A null character and a null reaskVoice
        // both fall back to Male. So a phrase with no speaker still gets the male recordings: nine
        // entries, six for Repeat and three for FailRepeat.
        val persona = dialoguePhrase.character?.reaskVoice ?: Persona.Male

        // Filters by persona, then by mode, shuffles the matches with the default random source
        // and takes the head, so each matching entry has an equal chance. For example, Granny with
        // Repeat has seven candidates, so each is picked with probability 1/7. first() throws
        // NoSuchElementException when nothing matches, so any Persona or RepeatMode value with no
        // rows in repeatablePhrases makes resolve throw instead of returning. No history is kept,
        // so two calls in a row may return the same entry.
        val repeatPhrase = repeatablePhrases
            .filter { it.type == persona }
            .filter { it.repeatType == repeatType }
            .shuffled()
            .first()
        // Runs on the original phrase with the caller's profile. Of this result, original and
        // translations are replaced at the return, so only the other fields it produces reach the
        // caller unchanged.
        val dialogueUIModel = dialogueUIConverter.mapPhrase(profile, dialoguePhrase)
        val repeatSoundFile = "file:///android_asset/${repeatPhrase.soundAssetPath}"

        // Plain makes DefaultPhraseInfoProvider.info route this phrase to plainInfo, giving a
        // RecognizeVoice item instead of a word or quiz exercise. All other fields are copied from
        // the original phrase.
        val resolvedPhrase = dialoguePhrase.copy(
            choiceType = QuestionMode.Plain,
            soundLink = repeatSoundFile,
        )
        // The native line is looked up through resourceService on every call rather than stored as
        // text in the table. Several personas share one resource id: Male, Female and Em all use
        // repeatable_phrase_male_excuse_me for "Excuse me?". Such entries therefore show identical
        // native text for the same target line.
        val nativeText = resourceService.getString(repeatPhrase.nativeTextRes)
        // Pairs the table's fixed target line with the looked-up native string, passed in the
        // order target text, then native text.
        val translation = TranslatedObjectModel(repeatPhrase.targetText, nativeText)

        // Returns the mapped phrase with two fields overwritten. original becomes the Plain copy
        // carrying the repeat audio, and translations becomes the canned line. A caller that later
        // reads original sees Plain and the asset link instead of the story's own question mode
        // and sound. The copy keeps the original character, so resolving the returned phrase again
        // draws from the same persona's rows.
        return dialogueUIModel.copy(original = resolvedPhrase, translations = translation)
    }

    /**
     * Keeping the table in the companion object builds it once, when the companion is first used,
     * and shares it across every RepeatPhraseResolver instance. Other code can read it as
     * RepeatPhraseResolver.repeatablePhrases.
     */
    companion object {
        /**
         * Entry order does not matter, because resolve shuffles the matches. Lookup reads only
         * type and repeatType. The numbered folders in soundAssetPath are never parsed, although
         * here folder 1 holds Repeat audio and folders 2 and 3 hold FailRepeat audio. Rows per
         * persona (Repeat, then FailRepeat): Male 6 and 3, Female 6 and 3, RudeMale 4 and 3, Em 7
         * and 4, Granny 7 and 3, 46 in all. A new row needs its mp3 under assets and its string
         * resource, or playback or lookup fails at use.
         */
        val repeatablePhrases = listOf(
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_1.mp3",
                targetText = "Excuse me?",
                nativeTextRes = R.string.repeatable_phrase_male_excuse_me
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_2.mp3",
                targetText = "Didn’t quite get it.",
                nativeTextRes = R.string.repeatable_phrase_male_didnt_quite_get_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_3.mp3",
                targetText = "Could you repeat?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_repeat
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_4.mp3",
                targetText = "Could you say it once more?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_say_it_once_more
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_5.mp3",
                targetText = "Emm.. Can you say it again?",
                nativeTextRes = R.string.repeatable_phrase_male_can_you_say_it_again
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/male/1/male_1_6.mp3",
                targetText = "I can’t understand you.",
                nativeTextRes = R.string.repeatable_phrase_male_i_cant_understand_you
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/male/2/male_2_1.mp3",
                targetText = "Almost got it.",
                nativeTextRes = R.string.repeatable_phrase_male_almost_got_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/male/2/male_2_2.mp3",
                targetText = "Doesn't matter, I got the point.",
                nativeTextRes = R.string.repeatable_phrase_male_doesnt_matter
            ),
            RepeatablePhraseInfo(
                type = Persona.Male,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/male/2/male_2_3.mp3",
                targetText = "I’m not sure what you mean. But I see your point.",
                nativeTextRes = R.string.repeatable_phrase_male_im_not_sure
            ),

            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_1.mp3",
                targetText = "Excuse me?",
                nativeTextRes = R.string.repeatable_phrase_male_excuse_me
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_2.mp3",
                targetText = "Didn’t quite get it.",
                nativeTextRes = R.string.repeatable_phrase_male_didnt_quite_get_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_3.mp3",
                targetText = "Could you repeat?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_repeat
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_4.mp3",
                targetText = "Could you say it once more?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_say_it_once_more
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_5.mp3",
                targetText = "Emm.. Can you say it again?",
                nativeTextRes = R.string.repeatable_phrase_male_can_you_say_it_again
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/female/1/female_1_6.mp3",
                targetText = "I can’t understand you.",
                nativeTextRes = R.string.repeatable_phrase_male_i_cant_understand
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/female/2/female_2_1.mp3",
                targetText = "Whatever, I think I get it.",
                nativeTextRes = R.string.repeatable_phrase_female_whatever
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/female/2/female_2_2.mp3",
                targetText = "Doesn't matter, I got the point.",
                nativeTextRes = R.string.repeatable_phrase_male_doesnt_matter
            ),
            RepeatablePhraseInfo(
                type = Persona.Female,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/female/2/female_2_3.mp3",
                targetText = "I’m not sure what you mean. But I see your point.",
                nativeTextRes = R.string.repeatable_phrase_male_im_not_sure
            ),

            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/rudeMale/1/rudeMale_1_1.mp3",
                targetText = "Excuse me?",
                nativeTextRes = R.string.repeatable_phrase_rude_male_excuse_me
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/rudeMale/1/rudeMale_1_2.mp3",
                targetText = "Didn’t quite get it.",
                nativeTextRes = R.string.repeatable_phrase_rude_male_didnt_quite_get_it
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/rudeMale/1/rudeMale_1_3.mp3",
                targetText = "Could you repeat?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_repeat
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/rudeMale/1/rudeMale_1_4.mp3",
                targetText = "Emm.. Can you say it again?",
                nativeTextRes = R.string.repeatable_phrase_male_can_you_say_it_again
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/rudeMale/2/rudeMale_2_1.mp3",
                targetText = "What does that mean?",
                nativeTextRes = R.string.repeatable_phrase_rude_male_what_does_that_mean
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/rudeMale/2/rudeMale_2_2.mp3",
                targetText = "I’m not sure what you mean.",
                nativeTextRes = R.string.repeatable_phrase_em_im_not_sure
            ),
            RepeatablePhraseInfo(
                type = Persona.RudeMale,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/rudeMale/3/rudeMale_3_1.mp3",
                targetText = "I’m confused. Maybe it's too noisy here.",
                nativeTextRes = R.string.repeatable_phrase_rude_male_im_confused
            ),

            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_1.mp3",
                targetText = "Excuse me?",
                nativeTextRes = R.string.repeatable_phrase_male_excuse_me
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_2.mp3",
                targetText = "Didn’t quite get it.",
                nativeTextRes = R.string.repeatable_phrase_male_didnt_quite_get_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_3.mp3",
                targetText = "Could you repeat?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_repeat
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_4.mp3",
                targetText = "Could you say it once more?",
                nativeTextRes = R.string.repeatable_phrase_male_could_you_say_it_once_more
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_5.mp3",
                targetText = "Emm.. Can you say it again?",
                nativeTextRes = R.string.repeatable_phrase_male_can_you_say_it_again
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_6.mp3",
                targetText = "I don’t get you.",
                nativeTextRes = R.string.repeatable_phrase_em_i_dont_get_you
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/em/1/em_1_7.mp3",
                targetText = "I can’t understand you.",
                nativeTextRes = R.string.repeatable_phrase_em_i_cant_understand
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/em/2/em_2_1.mp3",
                targetText = "I’m not sure what you mean.",
                nativeTextRes = R.string.repeatable_phrase_em_im_not_sure
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/em/3/em_3_1.mp3",
                targetText = "Almost got it.",
                nativeTextRes = R.string.repeatable_phrase_em_almost_got_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/em/3/em_3_2.mp3",
                targetText = "Um...Okay, I almost got the point.",
                nativeTextRes = R.string.repeatable_phrase_em_i_almost_got_the_point
            ),
            RepeatablePhraseInfo(
                type = Persona.Em,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/em/3/em_3_3.mp3",
                targetText = "Anyway, I get you.",
                nativeTextRes = R.string.repeatable_phrase_em_anywayi_get_you
            ),

            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_1.mp3",
                targetText = "Excuse me?",
                nativeTextRes = R.string.repeatable_phrase_granny_excuse_me
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_2.mp3",
                targetText = "Didn’t quite get it.",
                nativeTextRes = R.string.repeatable_phrase_granny_didnt_quite_get_it
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_3.mp3",
                targetText = "Could you repeat?",
                nativeTextRes = R.string.repeatable_phrase_granny_could_you_repeat
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_4.mp3",
                targetText = "Could you say it once more?",
                nativeTextRes = R.string.repeatable_phrase_granny_could_you_say_it_once_more
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_5.mp3",
                targetText = "Emm.. Can you say it again?",
                nativeTextRes = R.string.repeatable_phrase_granny_can_you_say_it_again
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_6.mp3",
                targetText = "I don’t get you.",
                nativeTextRes = R.string.repeatable_phrase_granny_i_dont_get_you
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.Repeat,
                soundAssetPath = "repeatable_phrases/granny/1/granny_1_7.mp3",
                targetText = "I can’t understand you.",
                nativeTextRes = R.string.repeatable_phrase_granny_i_cant_understand_you
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/granny/2/granny_2_1.mp3",
                targetText = "What does that mean?",
                nativeTextRes = R.string.repeatable_phrase_granny_what_does_that_mean
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/granny/2/granny_2_2.mp3",
                targetText = "I’m not sure what you mean.",
                nativeTextRes = R.string.repeatable_phrase_granny_im_not_sure_what_you_mean
            ),
            RepeatablePhraseInfo(
                type = Persona.Granny,
                repeatType = RepeatMode.FailRepeat,
                soundAssetPath = "repeatable_phrases/granny/3/granny_3_1.mp3",
                targetText = "I barely understand you, darling. My hearing is very bad today.",
                nativeTextRes = R.string.repeatable_phrase_granny_i_barely_understand_you
            ),
        )
    }
}
