/*
 * Diff callback where both checks use equality. An item whose contents change is therefore treated
 * as a different item rather than an update.
 */
package app.listeners

import androidx.recyclerview.widget.DiffUtil
import com.example.englishapp.model.data.grammar_test.QuestionItem

class QuestionDiffCallback : DiffUtil.ItemCallback<QuestionItem>() {

    override fun areItemsTheSame(o: QuestionItem, n: QuestionItem): Boolean {
        return o == n
    }

    override fun areContentsTheSame(o: QuestionItem, n: QuestionItem): Boolean {
        return o == n
    }
}
