/*
 * Immutable, parcelable state for a level quiz screen: progress, correctness and result flags, the
 * chosen tier, the current question number, and lists of user items, correct, incorrect and all
 * questions, plus graphs.
 */
package app.settings2

import android.os.Parcelable

import com.example.englishapp.model.data.grammar_test.Graph
import com.example.englishapp.model.data.grammar_test.QuestionItem

import app.tier.Tier

import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsLevelState(
    val isProgress: Boolean,
    val isCorrect: Boolean,
    val isResult: Boolean,
    val level: Tier,
    val questionId: Int,
    val userList: List<QuestionItem>,
    val correctAnswerList: List<QuestionItem.Question>,
    val incorrectAnswerList: List<QuestionItem.Question>,
    val questionList: List<QuestionItem.Question>,
    val graphList: List<Graph>,
) : Parcelable {
    /**
     * The no-argument constructor gives the starting state: isProgress set, the other flags
     * cleared, tier UNDEFINED, question numbering from 1 and every list empty.
     */
    constructor(
    ) : this(
        isProgress = true,
        isCorrect = false,
        isResult = false,
        level = Tier.UNDEFINED,
        questionId = 1,
        userList = emptyList(),
        correctAnswerList = emptyList(),
        incorrectAnswerList = emptyList(),
        questionList = emptyList(),
        graphList = emptyList(),
    )

}
