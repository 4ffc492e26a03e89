/*
 * Pairs an answer option's displayed text with its result, which is null while unanswered.
 */
package id

import app.task2.AnswerResult

data class QuizVariantModel(val text: String, val result: AnswerResult?)
