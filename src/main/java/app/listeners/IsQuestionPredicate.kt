/*
 * Delegate-matching predicate that accepts only QuestionItem.Question items, ignoring list and
 * position.
 */
package app.listeners

import com.example.englishapp.model.data.grammar_test.QuestionItem

class IsQuestionPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<Any>, p3: Int): Boolean {
        return p1 is QuestionItem.Question
    }
}
