/*
 * Builds the exercise item shown for a dialogue phrase, picked by the original phrase's
 * choiceType. Plain gives a voice-recognition item, Recognize and MatchWords give a Sentence of
 * shuffled words, and Options gives a Quiz of shuffled choices. Phrases returned by
 * RepeatPhraseResolver are marked Plain, so info sends them to plainInfo.
 */
package app.dialogue.repeatable

import app.exercise.QuestionMode
import id.QuizVariantModel
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import dialogue2.DialogueItem.RecognizeVoice
import dialogue2.DialogueItem.Sentence
import dialogue2.DialoguePhrase

class DefaultPhraseInfoProvider : PhraseInfoProvider {

    override fun plainInfo(phrase: DialoguePhrase): RecognizeVoice {
        return RecognizeVoice(phrase, false, false, false, false, false, false, null, 0, -1, null, null, false, false)
    }

    override fun info(phrase: DialoguePhrase): DialogueItem {
        val dialoguePhrase = phrase.original
        // checkNotNull throws IllegalStateException when choiceType is null. The when has no else
        // branch, so a new QuestionMode value needs its own branch here before the code compiles.
        val result = when (checkNotNull(dialoguePhrase.choiceType)) {
            QuestionMode.Plain -> plainInfo(phrase)
            QuestionMode.Recognize, QuestionMode.MatchWords -> {
                val matchWords = dialoguePhrase.choiceType == QuestionMode.MatchWords
                val hint = if (matchWords) phrase.translations?.nativeText else null

                val targetWords = phrase.translations?.targetText?.split(" ")
                val words = targetWords.orEmpty().toMutableList()
                // Excess words join the pool after the target words, split on comma plus space, so
                // "go, went" adds go and went. A null excessWords adds nothing, and shuffled()
                // below mixes both groups together.
                words.addAll(dialoguePhrase.excessWords?.split(", ").orEmpty())
                // Only the target words count towards the answer, excess words are distractors
                val targetWordsCount = targetWords?.count { DialogueViewModel.SENTENCE_SPLITTER.containsMatchIn(it) } ?: 0

                Sentence(
                    phrase = phrase,
                    allVariants = words.shuffled(),
                    endWordsCount = targetWordsCount,
                    matchWords = matchWords,
                    matchPhrase = hint,
                    userInput = emptyList(),
                    result = null,
                )
            }

            QuestionMode.Options -> {
                val options = dialoguePhrase.quizOptions?.map { quiz ->
                    val text = quiz.translations?.targetText.orEmpty()
                    // An option without translations becomes an empty-text variant, and a null
                    // quizOptions list leaves the quiz with no variants.
                    QuizVariantModel(text = text, result = null)
                }?.shuffled()
                DialogueItem.Quiz(
                    phrase = phrase,
                    variants = options.orEmpty(),
                    result = false
                )
            }
        }
        return result
    }

}
